/*
 * Lists Commission records, one row each, showing date, buyer, amount and commission text from
 * layout_commission. The rows are display-only, with no click handling. The array is read by
 * reference at bind time, and a null array shows an empty list.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Commission;
import com.lanlero.R;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ViewHolder> {

    private Context mContext;
    private Commission[] mItem;

    public CommissionAdapter(Context context, Commission[] items) {
        mContext = context;
        mItem = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_commission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Copies the four fields straight into the row's text views. Every field is overwritten on
        // each bind, so a recycled row keeps nothing from its previous record.
        Commission mData = mItem[position];
        holder.tvDate.setText(mData.getDate());
        holder.tvBuyer.setText(mData.getBuyer());
        holder.tvAmount.setText(mData.getAmount());
        holder.tvCommission.setText(mData.getCommission());
    }

    @Override
    public int getItemCount() {
        // Null and zero-length arrays both yield 0 rows.
        if (mItem != null && mItem.length > 0) {
            return mItem.length;
        }
        return 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. It caches the four text views once so
     * that binding skips the view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvBuyer;
        TextView tvAmount;
        TextView tvCommission;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvBuyer = itemView.findViewById(R.id.tvBuyer);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvCommission = itemView.findViewById(R.id.tvCommission);
        }
    }

}
