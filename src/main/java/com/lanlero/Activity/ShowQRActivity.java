/*
 * Fetches the stored member's QR code from the server and either draws it as an image or shows a
 * message in its place. onCreate sets the layout, then the toolbar, then initView, which must find
 * both views before loadQRCode starts, because the reply callback writes to them. showCode and
 * showMessage share ivQRCode and tvCode. showCode makes the image visible and showMessage hides
 * it, so the last call decides what is on screen.
 */
package com.lanlero.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.QRcode;
import com.lanlero.R;
import com.lanlero.Utility.Preference;

/**
 * Shows the stored member's own QR code, with the code as text under it, for others to scan.
 */
public class ShowQRActivity extends AppCompatActivity {
    private ImageView ivQRCode;
    private TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_qr);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("My QR Code");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        ivQRCode = findViewById(R.id.ivQRCode);
        tvCode = findViewById(R.id.tvCode);
        loadQRCode();
    }

    private void loadQRCode() {
        // The login is read from the same preference key that ScanActivity uses, so both screens
        // act for the same member.
        String mLogin = Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
        HomeApiManager.getQRcode(this, mLogin, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // A non-"1" reply with a message also arrives here: its data is not read.
                QRcode qr = model.getStatus().equalsIgnoreCase("1") ? model.getQR() : null;
                // A null code and an empty code both count as having no code, so no blank QR image
                // is ever drawn.
                if (qr != null && qr.getQrcode() != null && !qr.getQrcode().equalsIgnoreCase("")) {
                    showCode(qr.getQrcode());
                } else {
                    // The server's own message is preferred; the fixed text is used only when the
                    // reply carries no message.
                    showMessage(model.getMsg() != null ? model.getMsg() : "No QR code yet");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure has no server message to show, so it gets a fixed text.
                showMessage("Failed to load your QR code");
            }
        });
    }

    private void showCode(String code) {
        try {
            // Encodes the code as plain text into a square bitmap 1000 pixels on a side.
            Bitmap bitmap = new QRGEncoder(code, null, "TEXT_TYPE", 1000).encodeAsBitmap();
            ivQRCode.setImageBitmap(bitmap);
            ivQRCode.setVisibility(View.VISIBLE);
            tvCode.setText(code);
        } catch (Exception e) {
            // If encoding throws, the raw code is still shown as text, so the member can read it
            // out instead of scanning it.
            Log.v("QRCODE", e.toString());
            showMessage(code);
        }
    }

    /**
     * Hides the image, so that text alone fills the screen.
     */
    private void showMessage(String message) {
        ivQRCode.setVisibility(View.GONE);
        tvCode.setText(message);
    }
}
