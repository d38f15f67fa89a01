/*
 * Screen with a slider pager above a list of news categories. initView links the tab strip to the
 * pager and starts two independent requests. One fills the pager with slider items; the other
 * fills the list with categories. A failed or empty result leaves its part blank. Tapping a
 * category opens NewsActivity with the category as JSON in the "data" extra.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.NewsCategory;
import com.lanlero.Adapter.NewsBannerAdapter;
import com.lanlero.Adapter.NewsCategoryAdapter;
import com.lanlero.CallBack.NewsCategoryListener;
import com.lanlero.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class NewsCategoryActivity extends AppCompatActivity implements NewsCategoryListener {
    Gson mGson;
    Toolbar toolbar;
    RecyclerView rvList;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category);
        initToolbar();
        initView();
    }


    private void initView() {
        mGson = new Gson();
        rvList = findViewById(R.id.rvList);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        // The tabs are linked before the pager has an adapter; loadSlider's callback sets that
        // adapter later.
        tabLayout.setupWithViewPager(viewPager);
        // The two requests are independent, and their responses may arrive in either order.
        loadSlider();
        loadNewsCategory();

    }

    private void loadNewsCategory() {
        HomeApiManager.getNewsCategory(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // The list is filled only when the status is "1" and the category array is
                // non-null and non-empty.
                if (model.getStatus().equalsIgnoreCase("1") && model.getNewsCategory() != null && model.getNewsCategory().length > 0)
                    rvList.setAdapter(new NewsCategoryAdapter(NewsCategoryActivity.this, model.getNewsCategory(), NewsCategoryActivity.this));
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void loadSlider() {
        HomeApiManager.getNewsSlider(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                if (model.getStatus().equalsIgnoreCase("1") && model.getNewsSlider() != null && model.getNewsSlider().length > 0) {
                    // The pager gets the slider items only on a successful, non-empty response;
                    // otherwise it stays without an adapter.
                    viewPager.setAdapter(new NewsBannerAdapter(NewsCategoryActivity.this, model.getNewsSlider()));

                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("News Category");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnNewsCategoryClickListener(NewsCategory newsCategory) {
        Intent intent = new Intent(this, NewsActivity.class);
        // NewsActivity reads this JSON back from the same "data" key to get the category id and
        // title.
        intent.putExtra("data", mGson.toJson(newsCategory));
        startActivity(intent);
    }
}
