/*
 * Shows one news item passed as JSON in the "data" extra. Its image is loaded with Glide, its name
 * becomes the heading, and its description is rendered from HTML into the first text view. The
 * other two text views are cleared. Without the extra, the views keep whatever the layout defines.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlero.API.NetworkModels.News;
import com.lanlero.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class NewsDetailActivity extends AppCompatActivity {
    Toolbar toolbar;
    private TextView tvNewsTitle, tvDiv1, tvDiv2, tvDiv3;
    private ImageView ivNewsImage;
    Gson mGson;
    private Intent mIntent;
    private News mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        initToolbar();
        initView();

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.tvTitle);
        textView.setText("News");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void initView() {
        mGson = new Gson();
        ivNewsImage = findViewById(R.id.ivNewsImage);
        tvNewsTitle = findViewById(R.id.tvNewsTitle);
        tvDiv1 = findViewById(R.id.tvDiv1);
        tvDiv2 = findViewById(R.id.tvDiv2);
        tvDiv3 = findViewById(R.id.tvDiv3);
        mIntent = getIntent();
        // Guards against a missing intent or extra, so parsing only runs when data was passed.
        if (mIntent != null && mIntent.hasExtra("data")) {
            mData = mGson.fromJson(mIntent.getStringExtra("data"), News.class);
            // The placeholder drawable shows while the image loads.
            Glide.with(this).load(mData.getNewsimage()).placeholder(R.drawable.placeholder_image).into(ivNewsImage);
            tvNewsTitle.setText(mData.getNewsname());
            // Html.fromHtml turns the description's markup into styled text, so tags appear as
            // formatting rather than literal text.
            tvDiv1.setText(Html.fromHtml(mData.getNewsdescription()));
            // The second and third text views are emptied so no layout text shows in them.
            tvDiv2.setText("");
            tvDiv3.setText("");
        }

    }
}
