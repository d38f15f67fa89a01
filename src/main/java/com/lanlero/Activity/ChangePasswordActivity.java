/*
 * Collects the old, new and confirmation passwords, checks them locally in isValid, then sends the
 * stored user name with the trimmed old and new passwords to changePassword. The server's message
 * is always toasted, and a status of "1" closes the screen. A request failure does nothing and
 * leaves the form as it was.
 */
package com.lanlero.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.R;
import com.lanlero.Utility.Preference;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    /**
     * Old, new and confirmation inputs; all of them are read and checked in isValid.
     */
    private EditText etOldPassword,etNewPassword,etConfirmNewPassword;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        initToolbar();
        initView();


        btnConfirm.setOnClickListener(this);
    }

    private void initView() {
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmNewPassword = findViewById(R.id.etConfirmNewPassword);


        btnConfirm = findViewById(R.id.btnConfirm);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Change Password");

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.btnConfirm:

                // The request is sent only when isValid passes; isValid toasts the first problem
                // it finds.
                if (isValid())
                {
                    // Both passwords are sent trimmed, so leading and trailing spaces in the old
                    // password are dropped. The new password cannot contain spaces at all by this
                    // point.
                    HomeApiManager.changePassword(ChangePasswordActivity.this, Preference.getString(ChangePasswordActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), etOldPassword.getText().toString().trim(), etNewPassword.getText().toString().trim(), new ResponseCallback() {
                        @Override
                        public void onResponse(AppRootModel model) {
                            // The message is toasted whatever the status; only status "1" also
                            // closes the screen.
                            Toast.makeText(ChangePasswordActivity.this,model.getMsg(),Toast.LENGTH_SHORT).show();
                            if (model.getStatus().equalsIgnoreCase("1"))
                            {
                                finish();
                            }
                        }

                        // A failure gives no feedback; the screen stays open with the inputs
                        // unchanged.
                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });
                }

                break;
        }
    }

    private boolean isValid() {

        // The checks run in a fixed order, and the first one that fails returns false with its own
        // toast.
        if (etOldPassword.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(this,"Enter Old Password" ,Toast.LENGTH_SHORT).show();
            return false;
        }else if (etNewPassword.getText().toString().contains(" ")){
            Toast.makeText(this,"Invalid New Password" ,Toast.LENGTH_SHORT).show();
            return false;
        }else if (etNewPassword.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(this,"Enter New Password" ,Toast.LENGTH_SHORT).show();
            return false;
        }else if (etConfirmNewPassword.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(this,"Enter New Confirm Password" ,Toast.LENGTH_SHORT).show();
            return false;
        }else if (!etConfirmNewPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())){
            Toast.makeText(this,"Confirm Password not Matched" ,Toast.LENGTH_SHORT).show();
            return false;
        }else {
            return true;
        }
    }
}
