/*
 * Lists bank entries in a recycler view, showing each entry's heading as the name and its
 * description, rendered from HTML markup, as the detail text.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Bank;
import com.lanlero.R;

import java.util.ArrayList;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Bank> mBanks;

    public BankInfoAdapter(Context mContext, ArrayList<Bank> mBanks) {
        this.mContext = mContext;
        this.mBanks = mBanks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Bank mBank = mBanks.get(position);

        holder.tvName.setText(mBank.getHeading());
        // Html.fromHtml turns tags in the description into styled text, so breaks and bold show
        // formatted rather than as raw markup.
        holder.tvDetail.setText(Html.fromHtml(mBank.getDescription()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound; onBindViewHolder assumes the list is
        // non-null whenever the count is above zero.
        return mBanks == null ? 0 : mBanks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDetail = itemView.findViewById(R.id.tvDetail);
        }
    }
}
