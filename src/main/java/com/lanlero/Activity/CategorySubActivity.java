/*
 * Reads a Category passed as JSON in the "data" extra and loads its sub-categories with
 * getCategorySub into a two-column grid. It titles the toolbar with the category's name, and a
 * tapped sub-category opens ProductActivity as JSON. initView must run before initToolbar, because
 * the title is read from mCategory, which initView parses.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Category;
import com.lanlero.API.NetworkModels.CategorySub;
import com.lanlero.Adapter.CategorySubAdapter;
import com.lanlero.CallBack.CategorySubListener;
import com.lanlero.R;
import com.google.gson.Gson;

public class CategorySubActivity extends AppCompatActivity implements CategorySubListener {

    private Toolbar toolbar;
    private Category mCategory;
    private Gson mGson;
    private RecyclerView rvCategory;
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_sub);
        initView();

        // Must come after initView, because it reads mCategory for the title.
        initToolbar();
    }

    private void initView() {
        mGson = new Gson();
        // Requires a "data" extra holding a Category as JSON; its id drives the request and its
        // name becomes the title.
        String stringExtra = getIntent().getStringExtra("data");

        mCategory = mGson.fromJson(stringExtra, Category.class);

        rvCategory = findViewById(R.id.rvCategory);
        llEmpty = findViewById(R.id.llEmpty);

        // Two columns of sub-categories.
        rvCategory.setLayoutManager(new GridLayoutManager(this, 2));

        // The request is keyed by the parent category's id.
        HomeApiManager.getCategorySub(this, mCategory.getCategoryid(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {

                // Status "1" and a non-empty sub-category array decide between the grid and the
                // empty view.
                if (model.getStatus().equalsIgnoreCase("1") && model.getCategorySub() != null && model.getCategorySub().length > 0) {
                    rvCategory.setAdapter(new CategorySubAdapter(CategorySubActivity.this,model.getCategorySub(), CategorySubActivity.this));
                    llEmpty.setVisibility(View.GONE);
                }else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure only the empty view is shown; the grid is left without an adapter.
                llEmpty.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(mCategory.getCategoryname());

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnCategorySubClickListener(CategorySub category) {

        // Sent under the same "data" key that CategoryActivity uses for ProductActivity, but here
        // the object is a CategorySub.
        String json = mGson.toJson(category);

        Intent intent = new Intent(CategorySubActivity.this, ProductActivity.class);
        intent.putExtra("data",json);
        startActivity(intent);

    }
}
