/*
 * Lists commission entries in a single-column RecyclerView, and otherwise shows an empty
 * placeholder. onCreate sets up the toolbar and its back button, then initView binds the views and
 * starts the request. The response callback decides which of the scroll container nsCommission and
 * the placeholder llEmpty is visible, so exactly one of them is visible after a reply.
 */
package com.lanlero.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.Adapter.CommissionAdapter;
import com.lanlero.R;

public class CommissionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private NestedScrollView nsCommission;
    private RecyclerView rvList;
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        // The title view is looked up inside the toolbar, so its layout must contain tvTitle.
        tvTitle.setText("Commission");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        nsCommission = findViewById(R.id.nsCommission);
        // Binding and the request start are wrapped together; any exception is only printed, and
        // the screen stays as laid out.
        try {

            rvList = findViewById(R.id.rvList);
            llEmpty = findViewById(R.id.llEmpty);
            // A span count of 1 makes the grid a plain vertical list.
            rvList.setLayoutManager(new GridLayoutManager(this, 1));
            loadCommission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCommission() {
        HomeApiManager.getCommission(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel rootModel) {

                // The status is not checked here; a non-empty commission array is shown, and a
                // zero-length one switches to the placeholder.
                if (rootModel.getCommission().length > 0) {
                    rvList.setAdapter(new CommissionAdapter(CommissionActivity.this, rootModel.getCommission()));
                    llEmpty.setVisibility(View.GONE);
                    nsCommission.setVisibility(View.VISIBLE);
                } else {
                    nsCommission.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // The empty string in front turns a null message into the text "null" before
                // logging under the tag COMM.
                Log.d("COMM",""+e.getMessage());
                nsCommission.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
