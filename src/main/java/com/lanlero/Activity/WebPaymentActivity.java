/*
 * Shows a payment page in a web view and confirms the cart when the user closes it. The caller
 * passes the page title in EXTRA_TITLE and the URL in EXTRA_TEXT. initView loads the URL behind a
 * progress dialog and reveals the web container after a fixed delay. The close button sends a cart
 * confirmation carrying the same title and, on success, returns to MainActivity.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.lanlero.databinding.ActivityWebPaymentBinding;

public class WebPaymentActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityWebPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment);
        initView();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.btnClose.setOnClickListener(this);
    }

    private void initView() {
        binding.toolbar.setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        binding.wvPayment.loadUrl(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        Preference.showProcess(this, "", "");
        // The container stays hidden for five seconds no matter when the page finishes loading,
        // and the progress dialog is hidden at that same moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Preference.hideProcess();
                binding.llWeb.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                confirmCart();
                break;
        }
    }

    private void confirmCart() {
        String mLogin = Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
        // The title extra is passed as the fourth argument, so the screen title and the confirmed
        // value come from one source.
        HomeApiManager.cartConfirm(this, mLogin, "0", getIntent().getStringExtra(Intent.EXTRA_TITLE), null, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                Toast.makeText(WebPaymentActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(WebPaymentActivity.this, MainActivity.class));
                // finishAffinity closes this activity and those below it in the task, leaving the
                // new MainActivity on its own.
                finishAffinity();
            }

            @Override
            public void onFailure(Throwable error) {
                Toast.makeText(WebPaymentActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
