/*
 * Shows News items as cards with a name, an HTML-rendered description and an image loaded from a
 * URL. Each card has two tap targets that go to the NewsListener: the "more" text and the card as
 * a whole. Both listeners are set again on every bind, so a recycled card always reports its
 * current item.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.News;
import com.lanlero.CallBack.NewsListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Context mContext;
    private News[] mItem;
    private NewsListener mListener;

    public NewsAdapter(Context ctx, News[] data, NewsListener listener) {
        this.mContext = ctx;
        this.mItem = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the two click listeners below capture the item bound at this position.
        final News mData = mItem[position];

        // binding
        holder.tvName.setText(mData.getNewsname());
        // The description may contain markup. Html.fromHtml renders it as styled text instead of
        // showing raw tags.
        holder.tvDetail.setText(Html.fromHtml(mData.getNewsdescription()));

        // While the image URL loads, placeholder_image is shown. Glide replaces any pending load
        // from this card's previous item.
        Glide.with(mContext).load(mData.getNewsimage()).placeholder(R.drawable.placeholder_image).into(holder.ivImage);

        // The "more" text reports through OnMoreClickListener. This is kept separate from the card
        // tap so the listener can respond differently to each.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnMoreClickListener(mData);
                }
            }
        });

        // A tap anywhere else on the card goes to OnNewsClickListener. A null listener disables
        // both tap targets.
        holder.cvContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnNewsClickListener(mData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives no cards.
        if (mItem != null && mItem.length > 0) {
            return mItem.length;
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvName;
        TextView tvDetail;
        TextView tvMore;

        CardView cvContainer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvMore = itemView.findViewById(R.id.tvMore);

            cvContainer = itemView.findViewById(R.id.cvContainer);
        }
    }
}
