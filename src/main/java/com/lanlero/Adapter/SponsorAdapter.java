/*
 * Binds a list of sponsored members to rows of four text fields and handles no taps. The list
 * reference can be swapped with setList, which redraws every row; getItemCount and
 * onBindViewHolder always read whichever list is current. Because the list is held by reference, a
 * caller that changes it in place must still call setList or a notify method before the rows
 * change on screen.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Sponsor;
import com.lanlero.R;

import java.util.ArrayList;

/**
 * Read-only rows of the members a user sponsors. FollowersActivity grows the list page by page
 * and hands it back through setList.
 */
public class SponsorAdapter extends RecyclerView.Adapter<SponsorAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is held as it is and is not copied, and it may be null.
     */
    private ArrayList<Sponsor> mList;

    public SponsorAdapter(Context context, ArrayList<Sponsor> list) {
        mContext = context;
        mList = list;
    }

    /**
     * notifyDataSetChanged redraws every row, since no finer change is computed.
     */
    public void setList(ArrayList<Sponsor> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sponsor_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the current list, which getItemCount has already limited to valid positions.
        Sponsor mData = mList.get(position);
        // The first and last names are joined with one space; for example, first name Ann and last
        // name Lee show as Ann Lee.
        holder.tvName.setText(mData.getFname() + " " + mData.getLname());
        holder.tvUserName.setText(mData.getUname());
        holder.tvEmail.setText(mData.getEmail());
        holder.tvDate.setText(mData.getCreated());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter is usable before the first page loads.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvUserName, tvEmail, tvDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
