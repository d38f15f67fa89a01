package com.lanlero.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Code;
import com.lanlero.Utility.Preference;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans an inviter's QR code and sends it to the server for the stored member. On success the
 * server's message and the inviter code it stored go back to the caller in Intent.EXTRA_TEXT.
 */
public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        // Once the camera permission is granted, the next onResume opens the camera.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    /**
     * The scanner stops its preview before handing over a result; it is resumed whenever the code
     * is not accepted, so another code can be scanned.
     */
    @Override
    public void handleResult(Result result) {
        String mLogin = Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "");
        HomeApiManager.sendCode(this, mLogin, result.getText(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                if (model.getStatus().equalsIgnoreCase("1")) {
                    Code code = model.getCode();
                    String inviterCode = code != null && code.getInviterCode() != null ? code.getInviterCode() : "";
                    setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, model.getMsg() + " " + inviterCode));
                    finish();
                } else {
                    Toast.makeText(ScanActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                    mScannerView.resumeCameraPreview(ScanActivity.this);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mScannerView.resumeCameraPreview(ScanActivity.this);
            }
        });
    }
}
