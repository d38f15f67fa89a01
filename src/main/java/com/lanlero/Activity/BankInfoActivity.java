/*
 * Fetches the user's bank details with HomeApiManager.getMyBank and lists them one per row. If the
 * response carries no bank list, it shows a dialog whose only button closes the screen. A request
 * failure is ignored, and the list is left without an adapter.
 */
package com.lanlero.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Bank;
import com.lanlero.Adapter.BankInfoAdapter;
import com.lanlero.R;

import java.util.ArrayList;

public class BankInfoActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView rvBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        initToolbar();

        initView();
    }

    private void initView() {
        rvBank = findViewById(R.id.rvBank);
        // A GridLayoutManager with a span count of 1 lays out the items as a single-column list.
        rvBank.setLayoutManager(new GridLayoutManager(this, 1));

        HomeApiManager.getMyBank(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // Only a null bank list leads to the dialog. An empty but non-null list still gets
                // an adapter, which simply shows no rows.
                if(model.getBank() != null){
                    ArrayList<Bank> banks = model.getBank();
                    rvBank.setAdapter(new BankInfoAdapter(BankInfoActivity.this,banks));
                }
                else
                {
                    // Pressing Ok calls finish(), so the user goes back to the previous screen
                    // instead of staying on an empty one.
                    new AlertDialog.Builder(BankInfoActivity.this)
                            .setTitle("API Shopping")
                            .setMessage("There is no Bank Detail Available")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                }
            }

            // On failure there is no message and no retry; the screen stays open with an empty
            // list.
            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Bank Info");

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
