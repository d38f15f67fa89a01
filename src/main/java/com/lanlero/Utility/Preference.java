package com.lanlero.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.lanlero.API.NetworkModels.User;

/**
 * Stored settings of the signed-in member, and the one progress dialog that requests share.
 */
public class Preference {

    private static final String SETTING_PREFERENCE = "SETTING_PREFERENCE";
    /**
     * Every request reads the member's id under this key.
     */
    private static final String USER_ID = "user_name_API_shopping";
    private static final String LOGIN_STATUS = "login_status";

    private static ProgressDialog mProgressDialog;

    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Keeps the member's id where every later request reads it.
     */
    public static void setUser(Context context, User user) {
        setString(context, SETTING_PREFERENCE, USER_ID, user.getRegisterId());
    }

    public static void setLoginStatus(Context context, boolean isLogin) {
        context.getSharedPreferences(SETTING_PREFERENCE, Context.MODE_PRIVATE).edit().putBoolean(LOGIN_STATUS, isLogin).apply();
    }

    public static boolean getLoginStatus(Context context) {
        return context.getSharedPreferences(SETTING_PREFERENCE, Context.MODE_PRIVATE).getBoolean(LOGIN_STATUS, false);
    }

    /**
     * Forgets the member: the login flag and the id go together.
     */
    public static void logout(Context context) {
        context.getSharedPreferences(SETTING_PREFERENCE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Shows the shared progress dialog, replacing one still showing.
     */
    public static void showProcess(Context context, String title, String message) {
        hideProcess();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void hideProcess() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
