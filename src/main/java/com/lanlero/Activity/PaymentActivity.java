/*
 * Lets the member pick a payment method and pay. initView shows the total from the "total" extra
 * and starts loadBank, whose reply fills the method list and the two web payment URLs. For btnPay,
 * onClick reads the picked Bank from the adapter and chooses by its position: index 0 with a
 * credit card URL or index 1 with a 7-11 URL opens WebPaymentActivity, anything else calls
 * confirmCart. Pressing Pay before the reply finds no adapter and asks for a method.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Bank;
import com.lanlero.Adapter.BankSelectAdapter;
import com.lanlero.R;
import com.lanlero.Utility.Preference;

import java.util.ArrayList;

/**
 * Shows the cart total and the payment methods. The first two options pay on a web page (credit
 * card, 7-11) when the server gives their URL; any other option confirms the cart at once.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rvList;
    private TextView tvTotal;
    private Button btnPay;
    private BankSelectAdapter adapter;
    /**
     * Replaced by loadBank's list, the same list object handed to the adapter, so positions in
     * both match.
     */
    private ArrayList<Bank> mBanks = new ArrayList<>();
    /**
     * Both stay "" until loadBank; the server's values may be null, and onClick treats null and ""
     * alike as no URL.
     */
    private String mCreditCardUrl = "", mPay711Url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initToolbar();
        initView();
        // Set after initView because btnPay is only assigned there.
        btnPay.setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Payment");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        rvList = findViewById(R.id.rvList);
        tvTotal = findViewById(R.id.tvTotal);
        btnPay = findViewById(R.id.btnPay);
        tvTotal.setText(getIntent().getStringExtra("total"));
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        loadBank();
    }

    private void loadBank() {
        HomeApiManager.getBank(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // A null bank list becomes an empty one, so the adapter and indexOf always get a
                // list.
                mBanks = model.getBank() != null ? model.getBank() : new ArrayList<Bank>();
                mCreditCardUrl = model.getCredit_card();
                mPay711Url = model.getPay_7_11();
                adapter = new BankSelectAdapter(PaymentActivity.this, mBanks, null);
                rvList.setAdapter(adapter);
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(PaymentActivity.this, "Payment methods could not be loaded", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPay) {
            Bank bank = adapter != null ? adapter.getSelectedBank() : null;
            if (bank == null) {
                Toast.makeText(this, "Select payment method", Toast.LENGTH_SHORT).show();
                return;
            }
            // Bank does not override equals, so indexOf matches the very object and finds a
            // position only when the adapter returns an entry of mBanks. Example: the first option
            // with a non-empty credit card URL gives index 0 and opens that URL; with the URL ""
            // it falls through to confirmCart.
            int index = mBanks.indexOf(bank);
            if (index == 0 && mCreditCardUrl != null && !mCreditCardUrl.equalsIgnoreCase("")) {
                openWebPayment(bank.getHeading(), mCreditCardUrl);
            } else if (index == 1 && mPay711Url != null && !mPay711Url.equalsIgnoreCase("")) {
                openWebPayment(bank.getHeading(), mPay711Url);
            } else {
                confirmCart(bank.getHeading());
            }
        }
    }

    private void openWebPayment(String title, String url) {
        Intent intent = new Intent(this, WebPaymentActivity.class);
        // The heading travels as EXTRA_TITLE and the URL as EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(intent);
    }

    /**
     * Confirms the cart as WebPaymentActivity does once a web payment is closed.
     */
    private void confirmCart(String heading) {
        // Reads the user id string LoginActivity stores after a Google sign-in, or "" when none
        // was stored.
        String mLogin = Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
        HomeApiManager.cartConfirm(this, mLogin, "0", heading, null, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                Toast.makeText(PaymentActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from the new MainActivity does not return to payment.
                finishAffinity();
            }

            @Override
            public void onFailure(Throwable error) {
                // Shows the throwable's own message text.
                Toast.makeText(PaymentActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
