/*
 * Shows a two-column grid of products for the category passed as JSON in the "data" intent extra
 * and keeps a cart-count badge on the toolbar's cart icon up to date. The product request runs
 * first; whether it succeeds or fails, it then triggers a cart-count request, and onResume and
 * every add-to-cart response trigger that request again. Each count result goes through setCount,
 * which redraws the badge layer of the cart icon. Product taps open the detail screen, and the two
 * cart buttons call the server with the user name stored in preferences.
 */
package com.lanlero.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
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
import com.lanlero.API.NetworkModels.Product;
import com.lanlero.Adapter.ProductAdapter;
import com.lanlero.CallBack.ProductListener;
import com.lanlero.R;
import com.lanlero.Utility.CountDrawable;
import com.lanlero.Utility.Preference;
import com.google.gson.Gson;

/**
 * ProductActivity
 * <p>
 * Show products of the category passed in the "data" extra.
 */

public class ProductActivity extends AppCompatActivity implements ProductListener, Toolbar.OnMenuItemClickListener {
    /**
     * Holds the inflated cart menu; setCount reads its cart item, so it must be assigned before
     * any badge update.
     */
    private Toolbar toolbar;
    /**
     * Decoded from the "data" extra; only its category id is used, to choose which products to
     * request.
     */
    private Category mCategory;
    private RecyclerView rvProduct;
    /**
     * Shared Gson instance that decodes the incoming category and encodes a tapped product for the
     * detail screen.
     */
    private Gson mGson;
    /**
     * Placeholder view, visible when no products came back or the request failed.
     */
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // initToolbar has to run before initView, because initView calls setCount, which reads the
        // toolbar's menu.
        initToolbar();
        initView();

    }

    private void initView() {
        mGson = new Gson();
        String data = getIntent().getStringExtra("data");
        // Precondition: the "data" extra must hold the JSON of a Category, since loadProduct reads
        // its id right away.
        mCategory = mGson.fromJson(data, Category.class);
        rvProduct = findViewById(R.id.rvProduct);
        llEmpty = findViewById(R.id.llEmpty);
        rvProduct.setLayoutManager(new GridLayoutManager(this, 2));
        loadProduct();
        // The request above is asynchronous, so the badge starts at "0" until a count response
        // replaces it.
        setCount(this, "0");
    }

    private void loadProduct() {
        // Requests the products for the current category; the grid is filled or the empty view is
        // shown from the response.
        HomeApiManager.getProduct(this, mCategory.getCategoryid(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {
                // The adapter is set only when status is "1" (any case) and at least one product
                // came back. Otherwise, also when the product array is absent, the empty view is
                // shown.
                if (response.getStatus().equalsIgnoreCase("1") && response.getProduct() != null && response.getProduct().length > 0) {
                    rvProduct.setAdapter(new ProductAdapter(ProductActivity.this, response.getProduct(), ProductActivity.this));
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
                // The cart count is refreshed only after the product response has been handled,
                // whichever branch ran.
                getCartCount();
            }

            @Override
            public void onFailure(Throwable t) {
                llEmpty.setVisibility(View.VISIBLE);
                getCartCount();
            }
        });
    }

    /**
     * Asks the server for the cart size of the user name stored in preferences (empty string if
     * none). Status "1" shows the returned item count; any other status, or a failed request, resets
     * the badge to "0".
     */
    private void getCartCount() {
        HomeApiManager.getCount(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {
                if (response.getStatus().equalsIgnoreCase("1")) {
                    // The numeric item count becomes badge text by string concatenation, so 3
                    // becomes "3".
                    setCount(ProductActivity.this, response.getItems() + "");
                } else {
                    setCount(ProductActivity.this, "0");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                setCount(ProductActivity.this, "0");

            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshes the badge each time the screen returns, for example after items were added on
        // the detail or cart screen. On first launch this runs alongside the refresh chained to
        // loadProduct.
        getCartCount();
        super.onResume();


    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Products");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // The cart menu supplies the mCart and mMore items handled in onMenuItemClick and the icon
        // whose badge setCount draws.
        toolbar.inflateMenu(R.menu.cart);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void OnProductClickListener(Product product) {
        // The product goes to the detail screen as JSON in the same "data" extra key that this
        // screen reads its category from.
        String data = mGson.toJson(product);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void OnAddCartClickListener(Product product) {
        addCart(product);
    }

    private void addCart(Product product) {
        // Adds one product for the stored user; any response shows its message in a toast and
        // refreshes the count, while a failure does nothing.
        HomeApiManager.cartAdd(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), product.getProductId(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {
                Toast.makeText(ProductActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                getCartCount();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void OnBuyNowClickListener(Product product) {
        // Buy Now opens the cart after any server response, whatever its status; if the request
        // fails, the user stays on this screen.
        HomeApiManager.cartAdd(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), product.getProductId(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {
                Intent intent = new Intent(ProductActivity.this, CartActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mCart:
                Intent intent = new Intent(this, CartActivity.class);
                // REORDER_TO_FRONT brings an existing cart screen in this task to the front
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.mMore:
                HomeApiManager.getMore(this, Preference.getString(ProductActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
                    @Override
                    public void onResponse(AppRootModel response) {
                        // The link opens only with status "1" and a non-empty URL; otherwise the
                        // server message is shown, with "" + making a null message print as
                        // "null".
                        if (response.getStatus().equalsIgnoreCase("1") && !response.getMore().getUrl().equalsIgnoreCase("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getMore().getUrl()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // One browser package is tried first; if no activity in it handles the
                            // URL, the intent is retried with a second package.
                            intent.setPackage("com.android.chrome");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage("com.amazon.cloud9");
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(ProductActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Toast.makeText(ProductActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }
        // Returns true for every item, including unknown ids, so the click always counts as
        // handled.
        return true;
    }

    /**
     * Writes the count text into a CountDrawable placed in the ic_group_count layer of the cart
     * icon, which must be a LayerDrawable.
     */
    public void setCount(Context context, String count) {
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.mCart);
        LayerDrawable icon = (LayerDrawable) menuItem.getIcon();
        Drawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
        // An existing CountDrawable in the layer is updated in place; otherwise a new one is
        // created and installed below.
        if (reuse != null && reuse instanceof CountDrawable) {
            badge = reuse;
        } else {
            badge = new CountDrawable(context);
        }

        ((CountDrawable) badge).setCount(count);
        // mutate() gives this icon its own drawable state, so replacing the layer does not change
        // other icons loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, badge);

    }
}
