/*
 * Shows the user's cart from cartHistory, with the total in tvTotal, and lets each row add to,
 * subtract from or delete a product through CartListener callbacks. Each of those sends the
 * product id and the stored user name to the server. On any response it calls loadOrder again, so
 * the screen shows the server's state and never a local edit. The cart loads in initView and again
 * in onResume, so opening the screen sends two requests. Pay passes the displayed total text to
 * PaymentActivity.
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
import com.lanlero.API.NetworkModels.Cart;
import com.lanlero.Adapter.CartAdapter;
import com.lanlero.CallBack.CartListener;
import com.lanlero.R;
import com.lanlero.Utility.Preference;

/**
 * Implements CartListener so that CartAdapter can report row actions back to this activity.
 */
public class CartActivity extends AppCompatActivity implements CartListener, View.OnClickListener {

    private Toolbar toolbar;
    private RecyclerView rvList;
    private LinearLayout llEmpty;
    private TextView tvTotal,tvPay,tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        initToolbar();

        initView();

        tvPay.setOnClickListener(CartActivity.this);
        tvCancel.setOnClickListener(CartActivity.this);

    }

    private void initView() {
        tvPay = findViewById(R.id.tvPay);
        tvCancel = findViewById(R.id.tvCancel);
        tvTotal = findViewById(R.id.tvTotal);

        rvList = findViewById(R.id.rvList);
        llEmpty = findViewById(R.id.llEmpty);

        // A span count of 1 gives a single-column list.
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        loadOrder();
    }

    private void loadOrder() {

        // The user is identified by the name read from the SETTING_PREFERENCE store; every cart
        // call here uses the same key.
        HomeApiManager.cartHistory(CartActivity.this, Preference.getString(CartActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {

                // Only status "1" with a non-empty cart fills the list. Any other reply shows the
                // empty view with the server's (empty) list and total; a failure shows the empty
                // view.
                if (model.getStatus().equalsIgnoreCase("1") && model.getCartHistory() != null && model.getCartHistory().length > 0) {

                    // String.valueOf turns whatever getTotal returns into text. That text is later
                    // sent on to PaymentActivity as the amount.
                    tvTotal.setText(String.valueOf(model.getTotal()));

                    rvList.setAdapter(new CartAdapter(CartActivity.this, model.getCartHistory(), CartActivity.this));
                    llEmpty.setVisibility(View.GONE);
                } else {
                    tvTotal.setText(String.valueOf(model.getTotal()));
                    rvList.setAdapter(new CartAdapter(CartActivity.this, model.getCartHistory(), CartActivity.this));
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure, any list and total already shown stay in place under the now-visible
                // empty view.
                llEmpty.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Cart Details");

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnAddClickListener(Cart cart) {
        addCart(cart);
    }

    private void addCart(Cart cart) {

        // Any response, whatever its status, triggers a full reload. A failure leaves the screen
        // unchanged, with no message.
        HomeApiManager.cartPlus(CartActivity.this, Preference.getString(CartActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), cart.getProductId(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // The cart is reloaded instead of changing the row locally, so the quantities and
                // the total both come from the server.
                loadOrder();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void OnRemoveClickListener(Cart cart) {
        minusCart(cart);
    }

    private void minusCart(Cart cart) {
        // Mirrors addCart, but for a decrease; the reload is what shows the new quantity and
        // total.
        HomeApiManager.cartMinus(CartActivity.this, Preference.getString(CartActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), cart.getProductId(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                loadOrder();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void OnDeleteClickListener(Cart cart) {
        deleteCart(cart);
    }

    private void deleteCart(Cart cart) {
        // Same pattern as the add and minus calls. Only the server's updated cart, fetched by
        // loadOrder, removes the row from the screen.
        HomeApiManager.cartDelete(CartActivity.this, Preference.getString(CartActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), cart.getProductId(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                loadOrder();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Runs each time the activity returns to the foreground, for example after coming back
        // from PaymentActivity, so the cart and total are refreshed.
        loadOrder();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPay){
            Intent intent = new Intent(CartActivity.this, PaymentActivity.class);
            // The total is sent as the text currently shown, not as a number. If the first
            // response has not arrived yet, this is whatever text tvTotal started with in the
            // layout.
            intent.putExtra("total",tvTotal.getText().toString());
            startActivity(intent);
        }
    }
}
