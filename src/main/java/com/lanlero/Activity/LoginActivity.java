/*
 * Entry screen that either sends a member on to MainActivity or signs them in. onCreate checks
 * Preference's login flag first and, when it is set, leaves without inflating the layout.
 * Otherwise onClick routes to a password login through AuthApiManager, a Google sign-in whose
 * result returns in onActivityResult and goes on to googleRegister, a forgot-password dialog, or
 * the registration form. Each successful sign-in sets the login flag and ends in openHome, which
 * finishes this activity.
 */
package com.lanlero.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.AuthApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Launcher screen. A member already signed in goes straight to Home; otherwise sign in with user
 * name and password or with Google, ask for a new password, or open the registration form.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ties the Google sign-in intent to its result in onActivityResult; any value works as long as
     * both places use this constant.
     */
    private static final int RC_GOOGLE_SIGN_IN = 101;

    private EditText etUserName, etPassword;
    private Button btnLogin, btnGoogle;
    private TextView tvForgotPassword, tvRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a signed-in member never sees the form; the return also
        // skips initToolbar and initView, which look up views in that layout.
        if (Preference.getLoginStatus(this)) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Login");
    }

    private void initView() {
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnGoogle = findViewById(R.id.btnGoogle);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvRegister = findViewById(R.id.tvRegister);

        btnLogin.setOnClickListener(this);
        btnGoogle.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.btnGoogle:
                // These options request the default profile and email only; no ID token is
                // requested here, so account.getIdToken() can come back null, which googleRegister
                // maps to an empty string.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
                break;
            case R.id.tvForgotPassword:
                showForgotPassword();
                break;
            case R.id.tvRegister:
                // Not finished: the registration screen's "login" link comes back here.
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so input of only spaces counts as empty and stops at the toast
        // below; a password is sent without its leading or trailing spaces.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (userName.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Enter user name and password", Toast.LENGTH_SHORT).show();
            return;
        }
        AuthApiManager.login(this, userName, password, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // Stores the returned profile and sets the flag that onCreate reads, so the next
                // launch skips this screen.
                Preference.setUser(LoginActivity.this, model.getUser());
                Preference.setLoginStatus(LoginActivity.this, true);
                openHome();
            }

            @Override
            public void onFailure(Throwable t) {
                // AuthApiManager has already toasted the failure; the screen stays as it is.
            }
        });
    }

    private void showForgotPassword() {
        final EditText etEmail = new EditText(this);
        etEmail.setHint("Email");
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(this)
                .setTitle("Forgot password?")
                .setMessage("Enter the email of your account")
                .setView(etEmail)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String email = etEmail.getText().toString().trim();
                        // The address is checked locally before any request; the positive button
                        // has already dismissed the dialog, so after this toast the member must
                        // open it again.
                        if (!Preference.isValidEmail(email)) {
                            Toast.makeText(LoginActivity.this, "Enter a valid email", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AuthApiManager.forgotPassword(LoginActivity.this, email, new ResponseCallback() {
                            @Override
                            public void onResponse(AppRootModel model) {
                                // Shows the server's msg text as it stands.
                                Toast.makeText(LoginActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // AuthApiManager has already toasted the failure.
                            }
                        });
                    }
                }).setNegativeButton("Cancel", null).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to super only.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult(ApiException.class) throws when sign-in fails or is cancelled, which
                // lands in the catch below.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                googleRegister(account);
            } catch (ApiException e) {
                // The raw status code from the ApiException is shown in the toast.
                Toast.makeText(this, "Google sign-in failed (" + e.getStatusCode() + ")", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A member the server already knows goes to Home under the id it answers; a new one fills in
     * the registration form, started with the Google account's email and name.
     */
    private void googleRegister(final GoogleSignInAccount account) {
        // Each account field can be null, so each becomes "" before the request; email and name
        // are final because the anonymous callback reads them.
        final String email = account.getEmail() != null ? account.getEmail() : "";
        final String name = account.getDisplayName() != null ? account.getDisplayName() : "";
        String id = account.getId() != null ? account.getId() : "";
        String idToken = account.getIdToken() != null ? account.getIdToken() : "";
        AuthApiManager.googleRegister(this, email, id, name, idToken, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // Only exactly 1 counts as registered; any other value, 0 included, opens
                // RegistrationActivity. The registered path stores only the user id, as text, plus
                // the login flag, and does not call setUser as the password login does.
                if (model.getIsRegistered() == 1) {
                    Preference.setString(LoginActivity.this, "SETTING_PREFERENCE", "user_name_API_shopping", String.valueOf(model.getUserId()));
                    Preference.setLoginStatus(LoginActivity.this, true);
                    openHome();
                } else {
                    // finish is not called on this path, so the login screen stays on the back
                    // stack under the registration form.
                    Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
                    intent.putExtra("email", email);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // AuthApiManager has already toasted the failure; the screen stays as it is.
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }
}
