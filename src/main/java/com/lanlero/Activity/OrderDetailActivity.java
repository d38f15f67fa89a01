/*
 * Shows one order's header and its item lines. initView parses the Order passed as JSON in the
 * "data" extra, shows its header at once, then asks HomeApiManager for the detail by confirm id.
 * The reply redraws the header from the OrderDetail and fills the list with one text line per
 * item. llEmpty shows when the reply has no detail, no items, or the request fails.
 */
package com.lanlero.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Cart;
import com.lanlero.API.NetworkModels.Order;
import com.lanlero.API.NetworkModels.OrderDetail;
import com.lanlero.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows one order (its JSON arrives in "data") and the lines the server lists for it.
 */
public class OrderDetailActivity extends AppCompatActivity {
    private TextView tvConfirmId, tvDate, tvStatus, tvTotal;
    private ListView lvItems;
    private LinearLayout llEmpty;
    /**
     * Parsed once in initView and read again by loadDetail for the confirm id, so initView must
     * run before loadDetail.
     */
    private Order mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Order Detail");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        tvConfirmId = findViewById(R.id.tvConfirmId);
        tvDate = findViewById(R.id.tvDate);
        tvStatus = findViewById(R.id.tvStatus);
        tvTotal = findViewById(R.id.tvTotal);
        lvItems = findViewById(R.id.lvItems);
        llEmpty = findViewById(R.id.llEmpty);

        // The extra must hold an Order's JSON; only the keys Order declares are read from it.
        mOrder = new Gson().fromJson(getIntent().getStringExtra("data"), Order.class);
        // The list row's values show until the detail arrives.
        showHeader(mOrder);
        loadDetail();
    }

    private void loadDetail() {
        HomeApiManager.getOrderDetail(this, mOrder.getConfirmid(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                OrderDetail detail = model.getOrderDetail();
                if (detail == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // OrderDetail extends Order, so the same showHeader overwrites the intent's values
                // with the server's.
                showHeader(detail);
                ArrayList<String> lines = new ArrayList<>();
                if (detail.getItems() != null) {
                    for (Cart item : detail.getItems()) {
                        // Example: name "Tea", qty "2", price "100" gives "Tea\nQty: 2   Price:
                        // 100", and the \n puts it on two lines in the row.
                        lines.add(item.getProductName() + "\nQty: " + item.getProductQty() + "   Price: " + item.getProductPrice());
                    }
                }
                lvItems.setAdapter(new ArrayAdapter<>(OrderDetailActivity.this, android.R.layout.simple_list_item_1, lines));
                // A detail whose items are null or empty still updates the header but shows
                // llEmpty.
                llEmpty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the header from the intent stays and only llEmpty is shown.
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showHeader(Order order) {
        tvConfirmId.setText("Order : " + order.getConfirmid());
        tvDate.setText("Date : " + order.getOrderDate());
        tvStatus.setText("Status : " + order.getOrderStatus());
        tvTotal.setText("Total : " + order.getOrderTotal());
    }
}
