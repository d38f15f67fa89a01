/*
 * Shows the signed-in user's point balance, transaction list and vendor QR code. onCreate binds
 * the toolbar and views, and initView then starts loadVPoint. Its callback picks one of three
 * layouts: a code-request panel when the response has no QR code, a data panel with the adapter
 * and totals when entries exist, or an empty panel. When a QR code exists, loadBarcode draws it as
 * a bitmap and writes the code beside it. The generate button calls generateBarcode, which on
 * success runs loadVPoint again so the screen shows the new code.
 */
package com.lanlero.Activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.Adapter.VPointAdapter;
import com.lanlero.R;
import com.lanlero.Utility.Preference;

import java.util.Locale;

public class VPointActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private RecyclerView rvList;
    /**
     * Panels whose visibility loadVPoint and its failure handler switch together; each branch sets
     * all four plus ivQRCode, so nothing from an earlier load stays showing.
     */
    private LinearLayout llContainer, llEmpty, llCode, llData;
    private TextView tvVPoint;
    private TextView tvCode;
    private ImageView ivQRCode;
    private TextView tvTotalCredit;
    private TextView tvTotalDebit;
    private Button btnGenerateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpoint);
        initToolbar();
        initView();
        btnGenerateCode.setOnClickListener(this);
    }

    private void initToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar);
            TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
            tvTitle.setText("Point");
            toolbar.setNavigationIcon(R.drawable.ic_back_white);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            rvList = findViewById(R.id.rvList);
            llContainer = findViewById(R.id.llContainer);
            llEmpty = findViewById(R.id.llEmpty);
            llCode = findViewById(R.id.llCode);
            llData = findViewById(R.id.llData);
            tvVPoint = findViewById(R.id.tvVPoint);
            tvCode = findViewById(R.id.tvCode);
            ivQRCode = findViewById(R.id.ivQRCode);
            tvTotalCredit = findViewById(R.id.tvTotalCredit);
            tvTotalDebit = findViewById(R.id.tvTotalDebit);
            btnGenerateCode = findViewById(R.id.btnGenerateCode);
            // A one-column grid, which lays the items out as a single vertical list.
            rvList.setLayoutManager(new GridLayoutManager(this, 1));
            // Runs last, after every view field is assigned, because the response callbacks write
            // to those fields.
            loadVPoint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadVPoint() {
        // The login name is read from shared preferences under this key, defaulting to an empty
        // string when none is stored, and is sent as the account to query.
        String mLogin = Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
        HomeApiManager.getVPoint(this, mLogin, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // A QR code that is null or empty means the account has none yet: only the code
                // panel is shown and the QR image is hidden.
                if (model.getQRCode() == null || model.getQRCode().equalsIgnoreCase("")) {
                    llCode.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.GONE);
                    llData.setVisibility(View.GONE);
                    ivQRCode.setVisibility(View.GONE);
                } else {
                    // A null or zero-length entry array takes the else branch, which shows the
                    // empty panel but still keeps the QR image visible.
                    if (model.getVPoint() != null && model.getVPoint().length > 0) {
                        rvList.setAdapter(new VPointAdapter(VPointActivity.this, model.getVPoint()));
                        llCode.setVisibility(View.GONE);
                        llContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        llData.setVisibility(View.VISIBLE);
                        ivQRCode.setVisibility(View.VISIBLE);
                        // %.0f prints the value with no decimal places, rounding half up, so
                        // 1234.5 appears as 1235; Locale.ENGLISH keeps ASCII digits whatever the
                        // device locale is.
                        tvTotalCredit.setText(String.format(Locale.ENGLISH, "%.0f", model.getTotalCredit()));
                        tvTotalDebit.setText(String.format(Locale.ENGLISH, "%.0f", model.getTotalDebit()));
                        // setText first resets the label, so a reload after generateBarcode does
                        // not append the total a second time.
                        tvVPoint.setText("Remaining API Shopping Point : ");
                        SpannableString mString = new SpannableString(String.format(Locale.ENGLISH, "%.0f", model.getTotal()));
                        // Both spans cover only the appended number, so the label keeps the
                        // default colour and the figure shows in the accent colour.
                        mString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(VPointActivity.this, R.color.colorAccent)), 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mString.setSpan(new StyleSpan(Typeface.NORMAL), 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvVPoint.append(mString);
                    } else {
                        llCode.setVisibility(View.GONE);
                        llContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                        ivQRCode.setVisibility(View.VISIBLE);
                    }

                    // Runs for both the data case and the empty case, since both keep ivQRCode
                    // visible.
                    loadBarcode(model.getQRCode());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // On a failed request the empty panel is shown and the QR image is hidden.
                llCode.setVisibility(View.GONE);
                llContainer.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
                ivQRCode.setVisibility(View.GONE);
            }
        });
    }

    private void loadBarcode(String code) {
        // Encodes the code as plain text into a QR bitmap, with 1000 passed as the encoder's
        // dimension.
        QRGEncoder qrgEncoder = new QRGEncoder(code, null, "TEXT_TYPE", 1000);
        try {
            // If encoding throws, the exception is logged and neither the image nor the vendor
            // label is updated.
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            ivQRCode.setImageBitmap(bitmap);
            // As in loadVPoint, the prefix is reset with setText before the coloured code is
            // appended, so repeated loads don't stack text.
            tvCode.setText("Vendor : ");
            SpannableString mString = new SpannableString(code);
            mString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mString.setSpan(new StyleSpan(Typeface.NORMAL), 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCode.append(mString);
        } catch (Exception e) {
            Log.v("HEKK", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGenerateCode:
                generateBarcode();
                break;
        }
    }

    private void generateBarcode() {
        // Uses the same preference key as loadVPoint, so both requests go out for one account.
        String mLogin = Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
        HomeApiManager.generateBarcode(this, mLogin, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // Reloading fetches the fresh QR code and balance and moves the panels out of the
                // code-request state.
                loadVPoint();
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }
}
