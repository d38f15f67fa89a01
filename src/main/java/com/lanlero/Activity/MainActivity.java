/*
 * Home screen with a toolbar, a horizontal banner strip and a view pager of fragments. The toolbar
 * inflates the cart menu but hides its cart item. Its logout icon, after confirmation, clears the
 * stored user name, calls Preference.logout and replaces this screen with LoginActivity. The mMore
 * item fetches a URL and opens it in a browser. Activity results delivered here are passed on to
 * each fragment in the support fragment manager.
 */
package com.lanlero.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.Adapter.BannerAdapter;
import com.lanlero.Adapter.ViewPagerAdapter;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    private Toolbar toolbar;
    private RecyclerView rvBanner;
    private ImageView ivLogout;
    private TextView tvSearch;
    TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        toolbar.inflateMenu(R.menu.cart);
        // The cart item is hidden on this screen; of the menu items, onMenuItemClick acts only on
        // mMore.
        toolbar.getMenu().findItem(R.id.mCart).setVisible(false);
        toolbar.setOnMenuItemClickListener(this);
        ivLogout = toolbar.findViewById(R.id.ivLogout);
        ivLogout.setVisibility(View.VISIBLE);
        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.app_name)
                        .setMessage("Are you sure you want to logout?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The saved user name is cleared first, so screens that read this
                                // key afterwards get an empty string.
                                Preference.setString(MainActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
                                Preference.logout(MainActivity.this);
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                // finish removes the home screen from the back stack, so pressing
                                // back on the login screen does not return here.
                                finish();
                            }
                        }).setNegativeButton("No", null).create();
                alertDialog.show();

            }
        });
        tvTitle.setText("Home");
    }

    private void initView() {
        rvBanner = findViewById(R.id.rvBanner);
        tvSearch = findViewById(R.id.tvSearch);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // A horizontal, non-reversed list for the banners.
        rvBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The pager's fragments are managed by the support fragment manager, which is the one
        // onActivityResult walks through.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        loadBanner();
    }

    private void loadBanner() {
        HomeApiManager.getBanner(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // A null or empty banner array leaves the strip blank with no message; a failure
                // is ignored too.
                if (model.getBanner() != null && model.getBanner().length > 0)
                {
                    rvBanner.setAdapter(new BannerAdapter(MainActivity.this, model.getBanner()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment gets the same request code, result code and data, so each one
        // must ignore codes it did not request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.mMore) {
            // Every tap on mMore sends a new request with the stored user name.
            HomeApiManager.getMore(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
                @Override
                public void onResponse(AppRootModel model) {
                    // The URL is opened only when the status is "1" and the URL is not empty;
                    // otherwise the server's message is shown.
                    if (model.getStatus().equalsIgnoreCase("1") && !model.getMore().getUrl().equalsIgnoreCase("")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getMore().getUrl()));
                        // The view intent is started in a new task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Chrome is targeted by its package name; if it is absent, startActivity
                        // throws ActivityNotFoundException, which the catch handles.
                        i.setPackage("com.android.chrome");
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException ex) {
                            // Chrome is not installed, fall back to the Amazon Silk browser
                            i.setPackage("com.amazon.cloud9");
                            startActivity(i);
                        }

                    } else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null to the toast.
                        Toast.makeText(MainActivity.this, "" + model.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // The failure's own message is shown as a short toast.
                    Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returning false tells the toolbar the click was not consumed here.
        return false;
    }

}
