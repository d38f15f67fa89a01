/*
 * Lists the news items of one category. The category arrives as JSON in the "data" extra; its
 * title replaces the toolbar title and its id is sent with the request. Tapping an item or its
 * more control opens NewsDetailActivity with that item serialized to JSON.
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

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.News;
import com.lanlero.API.NetworkModels.NewsCategory;
import com.lanlero.Adapter.NewsAdapter;
import com.lanlero.CallBack.NewsListener;
import com.lanlero.R;
import com.google.gson.Gson;

public class NewsActivity extends AppCompatActivity implements NewsListener {
    NewsCategory mCategory;
    Toolbar toolbar;
    TextView tvTitle;
    RecyclerView rvList;
    Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // initToolbar must run first, because initView writes the category title into the tvTitle
        // it finds.
        initToolbar();
        initView();
    }

    private void initView() {
        mGson = new Gson();
        // The category is parsed from the "data" extra set by NewsCategoryActivity; its title then
        // overwrites the default "News".
        mCategory = mGson.fromJson(getIntent().getStringExtra("data"), NewsCategory.class);
        tvTitle.setText(mCategory.getNewscategorytitle());

        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        loadNews();
    }

    private void loadNews() {
        // The category id selects which news items the server returns.
        HomeApiManager.getNews(this, mCategory.getNewscategoryid(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // The adapter is attached only on status "1" with a non-empty array; otherwise,
                // and on failure, the list stays empty with no message.
                if (model.getStatus().equalsIgnoreCase("1") && model.getNews() != null && model.getNews().length > 0) {
                    rvList.setAdapter(new NewsAdapter(NewsActivity.this, model.getNews(), NewsActivity.this));

                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("News");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnNewsClickListener(News news) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        // mGson is created in initView, which runs before any item can be tapped.
        intent.putExtra("data", mGson.toJson(news));
        startActivity(intent);
    }

    @Override
    public void OnMoreClickListener(News news) {
        // Builds the same intent as a plain item tap, so both controls lead to the same detail
        // screen.
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("data", mGson.toJson(news));
        startActivity(intent);
    }
}
