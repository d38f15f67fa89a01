/*
 * Shows one product, received as JSON in the "data" intent extra, with its name, price, PV value,
 * image and HTML description, and keeps the toolbar's cart badge in step with the server. onCreate
 * builds the toolbar first and then initView. initView decodes the product, fills the views and
 * starts a cart-count request, which onResume and each add-to-cart response repeat. The Add to
 * Cart and Buy Now buttons send the product id with the user name stored in preferences, and the
 * menu opens the cart or an external link.
 */
package com.lanlero.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Product;
import com.lanlero.R;
import com.lanlero.Utility.CountDrawable;
import com.lanlero.Utility.Preference;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

/**
 * ProductDetailActivity
 * <p>
 * ProductDetailActivity Show product particular product detail.
 */
public class ProductDetailActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
    private Toolbar toolbar;
    /**
     * tvTitle is the title view inside the toolbar and is set in initToolbar; the others are found
     * in initView.
     */
    private TextView tvTitle, tvName, tvPrice, tvPV, tvBuyNow, tvAddCart, tvDiv1, tvDiv3, tvDiv4;
    private ImageView ivImage;
    private Intent mIntent;
    private Gson mGson;
    /**
     * Decoded product; it stays null when the intent has no "data" extra, yet the button handlers
     * read its id.
     */
    private Product mProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        initToolbar();
        // Must follow initToolbar, because initView writes to tvTitle and calls setCount, which
        // both come from the toolbar.
        initView();
        tvAddCart.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);
    }

    private void initView() {
        ivImage = findViewById(R.id.ivImage);
        tvName = findViewById(R.id.tvName);
        tvPrice = findViewById(R.id.tvPrice);
        tvPV = findViewById(R.id.tvPV);
        tvBuyNow = findViewById(R.id.tvBuyNow);
        tvAddCart = findViewById(R.id.tvAddCart);
        tvDiv1 = findViewById(R.id.tvDiv1);
        tvDiv3 = findViewById(R.id.tvDiv3);
        tvDiv4 = findViewById(R.id.tvDiv4);
        mGson = new Gson();
        mIntent = getIntent();
        // Fields are filled only when the "data" extra is present; without it the views keep their
        // layout defaults.
        if (mIntent != null && mIntent.hasExtra("data")) {
            mProduct = mGson.fromJson(mIntent.getStringExtra("data"), Product.class);
            tvName.setText(mProduct.getProductName());
            tvPrice.setText(mProduct.getProductPrice());
            tvPV.setText(mProduct.getProductPv());
            tvTitle.setText(mProduct.getProductName());
            Glide.with(this).load(mProduct.getProductImage()).placeholder(R.drawable.placeholder_image).into(ivImage);
            // The description is parsed as HTML, so markup in it becomes styled text rather than
            // visible tags.
            tvDiv1.setText(Html.fromHtml(mProduct.getProductDescription()));
            tvDiv3.setText("Item Weight: 649 g\n" +
                    "Item part number: 806360623008\n" +
                    "ASIN: B00MGE1HLO");
            tvDiv4.setText("Lotus Herbals Hand & Body Lotion - Whiteglow SPF 25 PA+++ (300ml) (Pack of 2)");
        }
        // Badge shows "0" until the asynchronous count request below returns; onResume starts a
        // second request on first launch.
        setCount(this, "0");
        getCartCount();
    }

    /**
     * Requests the stored user's cart size; status "1" shows the returned items, and any other
     * status or a failure shows "0".
     */
    private void getCartCount() {
        HomeApiManager.getCount(this, Preference.getString(ProductDetailActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {
                if (response.getStatus().equalsIgnoreCase("1")) {
                    // Prefixing "" turns the item number into text, for example 5 becomes "5".
                    setCount(ProductDetailActivity.this, "" + response.getItems());
                } else {
                    setCount(ProductDetailActivity.this, "0");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                setCount(ProductDetailActivity.this, "0");
            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // Inflating the cart menu provides the mCart and mMore items and the layered icon that
        // setCount decorates.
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
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mCart:
                Intent intent = new Intent(this, CartActivity.class);
                // Reuses an existing cart screen in the task by moving it to the front rather than
                // creating another.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.mMore:
                HomeApiManager.getMore(this, Preference.getString(ProductDetailActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
                    @Override
                    public void onResponse(AppRootModel response) {
                        // Needs status "1" and a non-empty URL; otherwise the message is toasted,
                        // with a null message printed as "null".
                        if (response.getStatus().equalsIgnoreCase("1") && !response.getMore().getUrl().equalsIgnoreCase("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getMore().getUrl()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The URL is sent to one browser package; on ActivityNotFoundException
                            // the same intent is retried with another package.
                            intent.setPackage("com.android.chrome");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage("com.amazon.cloud9");
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(ProductDetailActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Toast.makeText(ProductDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }
        // Every item click is reported as handled, even for ids neither case matches.
        return true;
    }

    @Override
    protected void onResume() {
        // Refreshes the badge whenever the screen comes back, for example after the cart was
        // changed elsewhere.
        getCartCount();
        super.onResume();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBuyNow:
                // Buy Now adds the product and then opens the cart on any response, without
                // checking its status; a failed request leaves the screen as it is.
                HomeApiManager.cartAdd(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), mProduct.getProductId(), new ResponseCallback() {
                    @Override
                    public void onResponse(AppRootModel response) {
                        Intent intent = new Intent(ProductDetailActivity.this, CartActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
                break;
            case R.id.tvAddCart:
                addCart(mProduct);
                break;
        }
    }

    private void addCart(Product product) {
        // Sends the product id for the stored user; the response message is toasted and the badge
        // reloaded, and a failed request is ignored.
        HomeApiManager.cartAdd(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), product.getProductId(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {
                Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                getCartCount();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Replaces the badge text on the cart icon by updating or creating the CountDrawable in its
     * ic_group_count layer.
     */
    public void setCount(Context context, String count) {
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.mCart);
        LayerDrawable icon = (LayerDrawable) menuItem.getIcon();
        Drawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
        // A CountDrawable already in the layer is reused, so repeated updates change its text
        // instead of adding new drawables.
        if (reuse != null && reuse instanceof CountDrawable) {
            badge = reuse;
        } else {
            badge = new CountDrawable(context);
        }
        ((CountDrawable) badge).setCount(count);
        // mutate() detaches this icon's state from others built from the same resource before the
        // layer is swapped.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, badge);

    }
}
