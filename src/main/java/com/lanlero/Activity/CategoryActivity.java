/*
 * Loads the top-level categories into a two-column grid and opens ProductActivity for a tapped
 * category, passing it as JSON. The toolbar menu adds two actions: one item asks the server for a
 * URL and opens it in a browser, and the other brings CartActivity forward. mGson is created in
 * initView and reused by the click handler, so initView has to run before any category can be
 * clicked.
 */
package com.lanlero.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Category;
import com.lanlero.Adapter.CategoryAdapter;
import com.lanlero.CallBack.CategoryListener;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.google.gson.Gson;

public class CategoryActivity extends AppCompatActivity implements CategoryListener, Toolbar.OnMenuItemClickListener {

    private Toolbar toolbar;
    private RecyclerView rvCategory;
    private LinearLayout llEmpty;
    /**
     * A single Gson instance, created in initView and reused to serialize each tapped category.
     */
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        initToolbar();
        initView();
    }

    private void initView() {

        // Any exception thrown while setting up the views and the request is caught here. Its
        // stack trace is printed and the screen is left without a list.
        try{
            mGson = new Gson();
            rvCategory = findViewById(R.id.rvCategory);
            llEmpty = findViewById(R.id.llEmpty);

            // Two columns of categories.
            rvCategory.setLayoutManager(new GridLayoutManager(this, 2));
            HomeApiManager.getCategory(this, new ResponseCallback() {
                @Override
                public void onResponse(AppRootModel model) {

                    // The grid is filled only when the status is "1" and at least one category
                    // came back; otherwise the empty view is shown.
                    if (model.getStatus().equalsIgnoreCase("1") && model.getCategory().length > 0) {
                        rvCategory.setAdapter(new CategoryAdapter(CategoryActivity.this, model.getCategory(), CategoryActivity.this));
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Shopping");

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // Inflates the cart menu; its mMore and mCart items are handled in onMenuItemClick.
        toolbar.inflateMenu(R.menu.cart);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnCategoryClickListener(Category category) {

        // ProductActivity receives the whole category as a JSON string under the "data" extra.
        String json = mGson.toJson(category);

        Intent intent = new Intent(CategoryActivity.this, ProductActivity.class);
        intent.putExtra("data", json);
        startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.mMore:

            // Asks the server for a link for this user, identified by the stored user name.
            HomeApiManager.getMore(CategoryActivity.this, Preference.getString(CategoryActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
                    @Override
                    public void onResponse(AppRootModel model) {
                        // A link is opened only when the status is "1" and the URL is non-empty.
                        // Otherwise the server's message is toasted; the "" + prefix turns a null
                        // message into the text "null".
                        if (model.getStatus().equalsIgnoreCase("1") && !model.getMore().getUrl().equalsIgnoreCase("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getMore().getUrl()));
                            // FLAG_ACTIVITY_NEW_TASK opens the browser in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The intent is pinned to one browser package first. If
                            // ActivityNotFoundException is thrown, a second package is tried, and
                            // finally no package at all.
                            intent.setPackage("com.android.chrome");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage("com.amazon.cloud9");
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex2) {
                                    // Neither browser installed: let the system pick one
                                    intent.setPackage(null);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            Toast.makeText(CategoryActivity.this, "" + model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A request failure is shown as a toast with the throwable's message.
                        Toast.makeText(CategoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.mCart:
                Intent intent = new Intent(CategoryActivity.this, CartActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing CartActivity forward instead
                // of stacking a new one; CartActivity then reloads in onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

                break;
        }
        // Returns false for every item, including the two handled above.
        return false;
    }
}
