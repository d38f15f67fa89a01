/*
 * Turns a JSON list of banners, passed in by the caller, into a swipeable full-screen pager.
 * initView parses the extra once into mBanners and only then sets the adapter, because the inner
 * SliderPagerAdapter reads that list on every call to getCount and instantiateItem. Each page is
 * inflated from the layout that NewsBannerAdapter also uses, and it is removed again when the
 * pager lets it go.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanlero.API.NetworkModels.Banner;
import com.lanlero.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Shows every home banner full size, one per page, with its name and description. The banners
 * arrive as a Gson list in Intent.EXTRA_TEXT.
 */
public class SliderActivity extends AppCompatActivity {
    private ViewPager viewPager;
    /**
     * Starts empty so the field is never null, and it is replaced as a whole in initView.
     */
    private ArrayList<Banner> mBanners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Slider");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        String data = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        // The TypeToken keeps the generic element type, so Gson builds Banner objects and not
        // plain maps.
        ArrayList<Banner> banners = new Gson().fromJson(data, new TypeToken<ArrayList<Banner>>() {}.getType());
        // Gson returns null when the extra is missing, so this fallback keeps getCount at zero
        // instead of failing on a null list.
        mBanners = banners != null ? banners : new ArrayList<Banner>();
        viewPager.setAdapter(new SliderPagerAdapter());
    }

    /**
     * An inner class, so it reads the activity's current mBanners directly, with no copy of its
     * own.
     */
    private class SliderPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The pager asks only for positions below getCount, so the get stays inside the list.
            Banner mBanner = mBanners.get(position);
            View view = LayoutInflater.from(SliderActivity.this).inflate(R.layout.layout_news_banner, container, false);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvDescription = view.findViewById(R.id.tvDescription);

            tvTitle.setText(mBanner.getSlidername());
            // Html.fromHtml renders the description's markup as styled text; when the description
            // is null, the text is left as the layout had it.
            if (mBanner.getSliderdescription() != null)
                tvDescription.setText(Html.fromHtml(mBanner.getSliderdescription()));
            // The view is shown for every page, whether or not a description was set;
            // NewsBannerAdapter uses the same layout and leaves this view alone.
            tvDescription.setVisibility(View.VISIBLE);
            // The placeholder shows until Glide has loaded the image, and it stays if the load
            // fails.
            Glide.with(SliderActivity.this).load(mBanner.getSliderimage()).placeholder(R.drawable.background_placeholder).into(ivImage);

            // The pager does not attach the page itself, so it is added here, and the same view is
            // returned as its key for isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This undoes the addView in instantiateItem; the key object is the page view itself.
            container.removeView((View) object);
        }
    }
}
