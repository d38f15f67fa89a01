/*
 * Binds an array of training videos to rows and passes a play tap on to a VideoListener, which for
 * TrainingVideoActivity is the activity itself. The data and the listener are fixed when the
 * adapter is made. Each bind loads the thumbnail, sets the title and sets a new listener on the
 * play button.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Video;
import com.lanlero.CallBack.VideoListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

/**
 * Training video rows with thumbnail and title; the play button passes its video on.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    private Video[] mItem;
    /**
     * It may be null; a play tap then does nothing.
     */
    private VideoListener mListener;

    public VideoAdapter(Context context, Video[] data, VideoListener listener) {
        mContext = context;
        mItem = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // It is final so that the play button's listener captures the video of this exact
        // position.
        final Video mData = mItem[position];

        holder.tvTitle.setText(mData.getTitle());
        Glide.with(mContext).load(mData.getImage()).placeholder(R.drawable.placeholder_image).into(holder.ivImage);

        // Only the play button is clickable, not the whole row.
        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter be built for display only.
                if (mListener != null)
                    mListener.OnPlayClickListener(mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives zero rows.
        if (mItem != null && mItem.length > 0)
            return mItem.length;
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvTitle;
        Button btnPlay;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            btnPlay = itemView.findViewById(R.id.btnPlay);
        }
    }
}
