/*
 * Feeds a ViewPager with one page per news banner, built from an array passed to the constructor.
 * The pager calls getCount, then instantiateItem for each page it shows and destroyItem for each
 * page it drops; the page view itself serves as the key that isViewFromObject compares.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanlero.API.NetworkModels.NewsBanner;
import com.lanlero.R;
import com.bumptech.glide.Glide;

/**
 * Pages of the news slider, one image and its title per page.
 */
public class NewsBannerAdapter extends PagerAdapter {

    private Context mContext;
    private NewsBanner[] mItem;

    public NewsBannerAdapter(Context context, NewsBanner[] data) {
        mContext = context;
        mItem = data;
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages, so the pager can be given an adapter before any data
        // arrives.
        return mItem != null ? mItem.length : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The pager asks only for positions below getCount, so the array index is always in range.
        NewsBanner mData = mItem[position];
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_news_banner, container, false);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        tvTitle.setText(mData.getNewsSliderTitle());
        Glide.with(mContext).load(mData.getNewsSliderImage()).placeholder(R.drawable.background_placeholder).into(ivImage);

        // The pager does not attach the page itself; destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
