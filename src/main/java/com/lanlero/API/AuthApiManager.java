/*
 * Sends the sign-in, sign-up, profile and password-reset requests as multipart forms through
 * NetworkManager, and filters the replies before the caller sees them. Each method shows a
 * progress dialog through Preference, enqueues the request, and hides the dialog again in every
 * outcome. The caller's onResponse runs only for an HTTP 200 reply whose body status is "1". Other
 * bodies that carry a message show it in a toast, and other HTTP codes show a generic toast.
 * Transport errors are the only case that reaches callback.onFailure.
 */
package com.lanlero.API;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.lanlero.API.ApiManager.APIConstant;
import com.lanlero.API.ApiManager.NetworkManager;
import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.Utility.Preference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthApiManager {

    /**
     * Posts uname and password as text parts with no files and no headers; the Activity is needed
     * for the dialog and the toasts.
     */
    public static void login(final Activity context, String userName, String password, final ResponseCallback callback) {
        HashMap<String, RequestBody> fields = new HashMap<>();
        // MediaType.parse("text/plain") gives each part a plain-text content type, so the server
        // receives them as ordinary form fields.
        fields.put("uname", RequestBody.create(MediaType.parse("text/plain"), userName));
        fields.put("password", RequestBody.create(MediaType.parse("text/plain"), password));

        // Shown before enqueueing; every branch below hides it again, so any new branch must also
        // call Preference.hideProcess.
        Preference.showProcess(context, "", "");
        // The empty list sends no file parts and the empty map sends no extra headers.
        NetworkManager.formDataRequest(APIConstant.Auth.LOGIN_METHOD, fields, new ArrayList<>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> response) {
                // isSuccessful accepts any 2xx code, so requiring exactly 200 sends a 201 or 204
                // reply to the error toast.
                if (response.code()==200 && response.isSuccessful()){
                    AppRootModel model = response.body();
                    // Hidden before the status check, so the dialog closes for every body outcome,
                    // including a null body.
                    Preference.hideProcess();
                    // Status is compared as text, ignoring case. "1" reaches the caller. A status
                    // of "0" with msg "Invalid login" shows that message, and the caller hears
                    // nothing. A null body, or one without msg, ends silently.
                    if (model!=null && model.getStatus().equalsIgnoreCase("1")) {
                        callback.onResponse(model);
                    } else if (model!=null && model.getMsg()!=null) {
                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }else{
                    // Reached for any code other than 200, such as 404 or 500; the caller's
                    // callback is not invoked here, so it gets no reply at all.
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }

            }

            // Runs for network and parse errors. It is the only path that calls
            // callback.onFailure, and it does so before the dialog is hidden and the toast is
            // shown.
            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                callback.onFailure(t);
                call.cancel();
                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Forwards caller-built text parts and file parts unchanged to the register endpoint; the
     * reply is handled as in login.
     */
    public static void registerUser(final Activity context, HashMap<String, RequestBody> postParams, List<MultipartBody.Part> multiPartList, final ResponseCallback callback) {
        Preference.showProcess(context, "", "");
        NetworkManager.formDataRequest(APIConstant.Auth.REGISTER_METHOD, postParams, multiPartList, new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> response) {
                if (response.code()==200 && response.isSuccessful()){
                    AppRootModel model = response.body();
                    Preference.hideProcess();
                    if (model!=null && model.getStatus().equalsIgnoreCase("1")) {
                        callback.onResponse(model);
                    } else if (model!=null && model.getMsg()!=null) {
                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }else{
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                callback.onFailure(t);
                call.cancel();
                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Sends caller-built parts to the profile endpoint, handling the reply as login does.
     */
    public static void profile(final Activity context, HashMap<String, RequestBody> postParams, List<MultipartBody.Part> multiPartList, final ResponseCallback callback) {
        Preference.showProcess(context, "", "");
        NetworkManager.formDataRequest(APIConstant.Auth.PROFILE_METHOD, postParams, multiPartList, new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> response) {
                if (response.code()==200 && response.isSuccessful()){
                    AppRootModel model = response.body();
                    Preference.hideProcess();
                    if (model!=null && model.getStatus().equalsIgnoreCase("1")) {
                        callback.onResponse(model);
                    } else if (model!=null && model.getMsg()!=null) {
                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }else{
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                callback.onFailure(t);
                call.cancel();
                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();

            }
        });
    }
    /**
     * Sends only the email, under the field name login_register_email, with no files.
     */
    public static void forgotPassword(final Activity context, String email,  final ResponseCallback callback) {
        HashMap<String, RequestBody> fields = new HashMap<>();
        fields.put("login_register_email", RequestBody.create(MediaType.parse("text/plain"), email));

        Preference.showProcess(context, "", "");
        NetworkManager.formDataRequest(APIConstant.Auth.FORGOT_PASSWORD, fields, new ArrayList<>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> response) {
                if (response.code()==200 && response.isSuccessful()){
                    AppRootModel model = response.body();
                    Preference.hideProcess();
                    if (model!=null && model.getStatus().equalsIgnoreCase("1")) {
                        callback.onResponse(model);
                    } else if (model!=null && model.getMsg()!=null) {
                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }else{
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                callback.onFailure(t);
                call.cancel();
                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the Google account id, display name, ID token and email as four text parts, then
     * handles the reply as login does.
     */
    public static void googleRegister(final Activity context, String email, String ggid, String ggname, String ggidtoken,  final ResponseCallback callback) {
        HashMap<String, RequestBody> fields = new HashMap<>();

        // Keys must match the field names the register-gmail endpoint reads; the HashMap keeps one
        // part per key, so a repeated key replaces the earlier value.
        fields.put("ggid", RequestBody.create(MediaType.parse("text/plain"), ggid));
        fields.put("ggname", RequestBody.create(MediaType.parse("text/plain"), ggname));
        fields.put("ggidtoken", RequestBody.create(MediaType.parse("text/plain"), ggidtoken));
        fields.put("email", RequestBody.create(MediaType.parse("text/plain"), email));


        Preference.showProcess(context, "", "");
        NetworkManager.formDataRequest(APIConstant.Auth.GOOGLE_REGISTER_METHOD, fields, new ArrayList<>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> response) {
                if (response.code()==200 && response.isSuccessful()){
                    AppRootModel model = response.body();
                    Preference.hideProcess();
                    if (model!=null && model.getStatus().equalsIgnoreCase("1")) {
                        callback.onResponse(model);
                    } else if (model!=null && model.getMsg()!=null) {
                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }else{
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                callback.onFailure(t);
                call.cancel();
                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

}
