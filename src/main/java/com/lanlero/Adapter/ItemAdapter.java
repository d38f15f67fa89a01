/*
 * Builds a grid or list of menu tiles from a Menu's mData entries, each showing one icon. A tap on
 * a tile's icon is routed by the entry's string id. Most ids start a screen directly. One opens
 * the scanner for a result, one reorders the QR screen to the front, and one asks for confirmation
 * and then logs out. The scanner and logout paths cast the context to Activity, so the adapter
 * must be created with an Activity context.
 */
package com.lanlero.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.Activity.AboutActivity;
import com.lanlero.Activity.CategoryActivity;
import com.lanlero.Activity.CommissionActivity;
import com.lanlero.Activity.FollowersActivity;
import com.lanlero.Activity.HistoryActivity;
import com.lanlero.Activity.LoginActivity;
import com.lanlero.Activity.NewsCategoryActivity;
import com.lanlero.Activity.ProfileActivity;
import com.lanlero.Activity.ScanActivity;
import com.lanlero.Activity.ShowQRActivity;
import com.lanlero.Activity.TrainingVideoActivity;
import com.lanlero.Activity.VPointActivity;
import com.lanlero.Model.Menu;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.squareup.picasso.Picasso;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private Context mContext;
    private Menu mItem;

    public ItemAdapter(Context context, Menu items) {
        mContext = context;
        mItem = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads from mData without a null check. RecyclerView only binds positions below
        // getItemCount, which returns 0 when Menu or mData is missing.
        final Menu.Data mData = mItem.mData.get(position);

        // The placeholder shows until the icon loads. A tile without an icon shows its background.
        Picasso.get().load(mData.mIconResId != 0 ? mData.mIconResId : mData.mBackgroundResId).placeholder(R.drawable.image_placeholder).into(holder.ivIcon);

        // Only the icon view takes taps. The rest of the tile does not react.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches exact id strings. An id not listed below, such as "8", falls through
                // every case, and tapping its tile does nothing.
                switch (mData.mID.toLowerCase()) {
                    case "1":
                        mContext.startActivity(new Intent(mContext, ProfileActivity.class));
                        break;

                    case "2":
                        mContext.startActivity(new Intent(mContext, CategoryActivity.class));
                        break;

                    case "4":
                        mContext.startActivity(new Intent(mContext, HistoryActivity.class));
                        break;

                    case "17":
                        mContext.startActivity(new Intent(mContext, AboutActivity.class));
                        break;

                    case "16":
                        mContext.startActivity(new Intent(mContext, NewsCategoryActivity.class));
                        break;

                    case "6":
                        mContext.startActivity(new Intent(mContext, TrainingVideoActivity.class));
                        break;

                    case "7":
                        mContext.startActivity(new Intent(mContext, FollowersActivity.class));
                        break;

                    case "3":
                        mContext.startActivity(new Intent(mContext, CommissionActivity.class));
                        break;

                    case "5":
                        // Started for a result, so the scan result comes back to this Activity's
                        // onActivityResult under request code 108. FLAG_ACTIVITY_REORDER_TO_FRONT
                        // brings an existing ScanActivity forward instead of stacking a new one.
                        Activity activity = (Activity) mContext;
                        Intent mIntent = new Intent(mContext, ScanActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivityForResult(mIntent, 108);
                        break;

                    case "11":
                        mContext.startActivity(new Intent(mContext, VPointActivity.class));
                        break;

                    case "9":
                        // The same reorder flag is used, so reopening the QR screen brings an
                        // instance already in the task to the front.
                        Intent intent = new Intent(mContext, ShowQRActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(intent);
                        break;

                    case "18":

                        // make logout

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_DayNight_Dialog);
                        alertDialog.setTitle(R.string.app_name);
                        alertDialog.setMessage("Are you sure you want to logout?");

                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The saved session is cleared before the login screen opens. The
                                // current Activity is then finished so that Back cannot return to
                                // the menu.
                                Preference.logout(mContext);
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                ((Activity) mContext).finish();
                            }
                        });
                        // A null listener means "No" only dismisses the dialog.
                        alertDialog.setNegativeButton("No", null);

                        AlertDialog mAlert = alertDialog.create();
                        mAlert.show();

                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero tiles if the Menu, its list, or the list's contents are missing.
        if (mItem != null && mItem.mData != null && mItem.mData.size() > 0) {
            return mItem.mData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        CardView cvContainer;
        LinearLayout llContainer;

        /**
         * Finds the icon and card views once per holder.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            cvContainer = itemView.findViewById(R.id.cvContainer);
        }
    }

}
