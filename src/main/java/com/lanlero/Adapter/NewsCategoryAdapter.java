/*
 * Binds an array of news categories to list rows and sends taps to a NewsCategoryListener. The
 * array and the listener are set once in the constructor and never replaced, so new data needs a
 * new adapter. Each bind sets the image, the title and a fresh click listener on the recycled row.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.NewsCategory;
import com.lanlero.CallBack.NewsCategoryListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

/**
 * News category rows with image and title; tapping a row passes its category on.
 */
public class NewsCategoryAdapter extends RecyclerView.Adapter<NewsCategoryAdapter.ViewHolder> {

    private Context mContext;
    private NewsCategory[] mItem;
    /**
     * It may be null; taps are then ignored.
     */
    private NewsCategoryListener mListener;

    public NewsCategoryAdapter(Context context, NewsCategory[] data, NewsCategoryListener listener) {
        mContext = context;
        mItem = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_news_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // It is final so that the click listener below captures the category of this exact
        // position.
        final NewsCategory mData = mItem[position];

        holder.tvName.setText(mData.getNewscategorytitle());
        Glide.with(mContext).load(mData.getImage()).placeholder(R.drawable.placeholder_image).into(holder.ivImage);

        // The listener is set again on every bind, so a recycled row never passes on the category
        // it showed before.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets a caller build the adapter without a listener.
                if (mListener != null)
                    mListener.OnNewsCategoryClickListener(mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows; an empty array gives zero by falling through to the same
        // return.
        if (mItem != null && mItem.length > 0)
            return mItem.length;
        return 0;
    }

    /**
     * Holds the row's views, found once when the holder is made, so binding does not look them up
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        ImageView ivImage;
        TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            llContainer = itemView.findViewById(R.id.llContainer);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
