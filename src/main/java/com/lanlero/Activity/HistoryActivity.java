/*
 * Lists the user's past orders. loadOrder requests them with the user name saved in preferences
 * and attaches an OrderAdapter that reports taps to this activity. The empty view appears when the
 * status is not "1", there are no orders, or the request fails. Tapping an order opens
 * OrderDetailActivity with that order serialized to JSON.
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
import com.lanlero.API.NetworkModels.Order;
import com.lanlero.Adapter.OrderAdapter;
import com.lanlero.CallBack.OrderListener;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.google.gson.Gson;

public class HistoryActivity extends AppCompatActivity implements OrderListener {
    private RecyclerView rvList;
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initToolbar();
        initView();
    }

    private void initView() {
        try {
            llEmpty = findViewById(R.id.llEmpty);
            rvList = findViewById(R.id.rvOrder);
            // A one-column grid, so orders appear as a vertical list.
            rvList.setLayoutManager(new GridLayoutManager(this, 1));
            loadOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("History");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void loadOrder() {
        // An empty user name is sent if none has been saved.
        HomeApiManager.getOrder(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // The status must equal the string "1", ignoring case. Because && short-circuits,
                // the order array is only checked after the status passes.
                if (model.getStatus().equalsIgnoreCase("1") && model.getOrder().length > 0) {
                    // A new adapter is built for each response; passing this activity as the
                    // listener routes taps to OnOrderClickListener.
                    rvList.setAdapter(new OrderAdapter(HistoryActivity.this, model.getOrder(), HistoryActivity.this));
                    llEmpty.setVisibility(View.GONE);
                } else
                    llEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable t) {
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void OnOrderClickListener(Order order) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The order travels as a JSON string under the key "data", which the detail screen must
        // read back with the same key.
        intent.putExtra("data", new Gson().toJson(order));
        startActivity(intent);
    }
}
