/*
 * Shows banner images as fixed-size cards loaded with Glide. Tapping any banner opens the slider
 * screen and passes it the whole banner array as JSON, not just the tapped item.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Banner;
import com.lanlero.Activity.SliderActivity;
import com.lanlero.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    private Context mContext;
    private Banner[] mBanner;

    public BannerAdapter(Context mContext, Banner[] mBanner) {
        this.mContext = mContext;
        this.mBanner = mBanner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Banner banner = mBanner[position];

        Glide
                .with(mContext)
                .load(banner.getSliderimage())
                .placeholder(R.drawable.background_placeholder)
                .into(holder.ivBanner);

        holder.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full array is copied into a list and serialized, so the slider gets every
                // banner as one JSON string in EXTRA_TEXT.
                ArrayList<Banner> mBanners = new ArrayList<>(Arrays.asList(mBanner));
                Intent mIntent = new Intent(mContext, SliderActivity.class);
                mIntent.putExtra(Intent.EXTRA_TEXT, new Gson().toJson(mBanners));
                // REORDER_TO_FRONT brings a slider instance already in the task to the front
                // instead of stacking another copy.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives zero rows.
        return mBanner != null && mBanner.length > 0 ? mBanner.length : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBanner;
        CardView cvContainer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivBanner = itemView.findViewById(R.id.ivBanner);

            cvContainer = itemView.findViewById(R.id.cvContainer);
            // Sizes come from the system display metrics in pixels: width is the screen width
            // minus 150 and height is a quarter of the screen height, so a 1080 by 2340 screen
            // gives cards of 930 by 585.
            cvContainer.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels - 150;
            cvContainer.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels / 4;
        }
    }
}
