/*
 * Binds an array of point entries to rows of four text fields, with no click handling. The array
 * is fixed at construction, and each bind copies the date, the description, the credit and the
 * debit text into the recycled row exactly as received.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.VPoint;
import com.lanlero.R;

/**
 * Read-only rows of point movements: date, description, credit and debit.
 */
public class VPointAdapter extends RecyclerView.Adapter<VPointAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The array may be null, and getItemCount treats that case as an empty list.
     */
    private VPoint[] mItem;

    public VPointAdapter(Context context, VPoint[] items) {
        mContext = context;
        mItem = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_vpoint_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both credit and debit are set on every row, so a recycled row never keeps an old amount.
        VPoint mData = mItem[position];
        holder.tvDate.setText(mData.getDate());
        holder.tvDescription.setText(mData.getDescription());
        holder.tvCredit.setText(mData.getCredit());
        holder.tvDebit.setText(mData.getDebit());
    }

    @Override
    public int getItemCount() {
        // Either a null array or a zero-length array ends at the return of zero.
        if (mItem != null && mItem.length > 0) {
            return mItem.length;
        }
        return 0;
    }

    /**
     * It is static because it needs nothing from the adapter, only the row's four text views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvDescription, tvCredit, tvDebit;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCredit = itemView.findViewById(R.id.tvCredit);
            tvDebit = itemView.findViewById(R.id.tvDebit);
        }
    }
}
