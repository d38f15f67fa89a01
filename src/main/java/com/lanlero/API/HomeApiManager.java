/*
 * Wraps backend endpoints in static methods, each of which builds a request, opens a progress
 * dialog, sends the request through NetworkManager, and turns the AppRootModel reply into calls on
 * the caller's ResponseCallback and toasts. A request takes one of three shapes: a map of
 * text/plain multipart fields, a map of plain strings, or a URL with a query value read from
 * Preference. In the Retrofit Callback every method checks the HTTP code first and then the body's
 * status field. A reply is a success only when the code is exactly 200 and status equals "1"
 * ignoring case. What happens to a non-"1" body differs from method to method. Every method except
 * getCount opens the dialog with Preference.showProcess and closes it with Preference.hideProcess
 * on each branch that follows.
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields, so the methods share no state of their own; the only common pieces are the static
 * Preference dialog calls and the NetworkManager senders. Results never come back as a return
 * value, only through the ResponseCallback passed in. A caller must check getStatus() on whatever
 * reaches onResponse, because for many methods that includes server-reported errors.
 */
public class HomeApiManager {

    /**
     * Fetches the category list with no parameters. A body whose status is not "1" but has a
     * message is passed to onResponse and also shown as a long toast. The caller therefore
     * receives both successes and server-reported errors through the same method.
     */
    public static void getCategory(final Activity context, final ResponseCallback response) {
        // Opened before the request is sent, with empty strings as both text arguments, so the
        // dialog is up for the whole time the call is pending.
        Preference.showProcess(context, "", "");

        // getRequest takes only the endpoint constant; no parameters are attached for this list.
        NetworkManager.getRequest(APIConstant.Home.CATEGORY_METHOD, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                // isSuccessful() is true for codes 200 to 299, so together with the == 200 test
                // only a 200 reply reaches the body. A 201 or 204, for example, falls to the else
                // branch, shows the generic toast and does not touch the callback.
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    // Retrofit's body() may be null, which is why both branches below test
                    // responseModel first. With a null body the dialog is hidden and neither
                    // onResponse nor onFailure runs.
                    AppRootModel responseModel = responseBody.body();
                    // Closed before any callback or toast, so the dialog is already gone when the
                    // caller's onResponse runs.
                    Preference.hideProcess();

                    // The status text is compared with equalsIgnoreCase("1"), so only "1" counts
                    // as success; "0" or any other value goes to the else branch.
                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        // When the message is null nothing further happens: no callback and no
                        // toast, although the dialog has already been closed.
                        if (responseModel.getMsg() != null) {
                            // onResponse runs before the toast, so the caller handles the failed
                            // body first; for this method onResponse does not by itself mean
                            // success.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Reached for any code other than 200. The caller's callback is not told, so
                    // the toast is the only signal the user or the screen gets.
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                // Retrofit sends transport errors and body conversion errors here; the throwable's
                // text is logged under the tag ERROR.
                Log.d("ERROR", "onFailure: " + t.toString());
                // The caller's onFailure runs before cancel and before hideProcess, so anything it
                // shows appears while the progress dialog is still up.
                response.onFailure(t);
                // The call has already ended, so cancelling it only marks it as canceled; no
                // second callback follows.
                call.cancel();

                // Closing the dialog here as well keeps it from staying open after a failed
                // request.
                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts the chosen category id and returns its sub-categories. Error handling is the same as
     * in getCategory: a non-"1" body with a message reaches onResponse and is toasted.
     */
    public static void getCategorySub(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The id is wrapped as a text/plain RequestBody under the form name category_id; the value
        // goes out unchanged.
        bodyMap.put("category_id", RequestBody.create(MediaType.parse("text/plain"), id));


        // The dialog is opened only after the body map is built, so an exception while building
        // the request cannot leave a dialog on screen.
        Preference.showProcess(context, "", "");
        // formDataRequest receives the field map, an empty list of file parts and an empty map as
        // its fourth argument, so the request carries only the one text field.
        NetworkManager.formDataRequest(APIConstant.Home.SUBCATEGORY_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                // Same exact-200 gate as in getCategory; a 2xx other than 200 is shown as a
                // failure.
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    // A status of "1" is the only case in which the body reaches onResponse
                    // without a toast.
                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // The server's error body is forwarded; callers that read sub-category
                            // lists from it must check the status before using the data.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // The callback is not called for a non-200 code, so a caller that waits for
                    // one gets nothing.
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable is handed to the caller unchanged before the call is cancelled.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Lists the products of one sub-category. The id comes from the caller; nothing is read from
     * Preference.
     */
    public static void getProduct(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // Sent under the form name category_sub_id, the key the sub-category level uses in place
        // of getCategorySub's category_id.
        bodyMap.put("category_sub_id", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // No file parts and an empty fourth-argument map, as in the other single-field form posts.
        NetworkManager.formDataRequest(APIConstant.Home.PRODUCT_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A successful product list goes straight to the caller with no toast.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A non-"1" body with a message also reaches onResponse, followed by a
                            // toast of that message.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Hidden first so the dialog does not stay behind the failure toast.
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // onFailure gets the original throwable, so the caller can tell a network error
                // apart from a server-reported one, which arrives through onResponse instead.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches the country list with no parameters. Unlike the category methods, a non-"1" body
     * only produces a toast and onResponse is not called, so the caller hears nothing in that
     * case.
     */
    public static void getCountry(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // A plain getRequest on COUNTRY_LIST; the reply is read as AppRootModel like every other
        // endpoint here.
        NetworkManager.getRequest(APIConstant.Home.COUNTRY_LIST, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status gives the caller data.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // The server message is shown, but the callback is skipped; a screen
                            // waiting for data must not rely on getting a reply.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Non-200 codes get the same generic toast as transport failures.
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Network failures still reach onFailure, so for this method the caller is told
                // about transport errors but not about server-reported ones.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Loads the profile of the user whose id is stored in preferences; no id is passed in. A
     * non-"1" body is only toasted.
     */
    public static void getProfile(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // The value is read at call time from SETTING_PREFERENCE under user_name_API_shopping,
        // with "" as the default, and joined right after "register_id=". Unlike getMyBank, no '?'
        // is added here, so any '?' or '&' before register_id has to be part of GET_PROFILE.
        NetworkManager.getRequest(APIConstant.Home.GET_PROFILE + "register_id=" + Preference.getString(context, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // The profile body goes to the caller only when status is "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A rejected profile request ends with this toast alone; onResponse
                            // and onFailure are both skipped.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    // A non-200 reply is reported only by the toast.
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // A transport error still reaches the caller's onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts the chosen country as country_id and returns its states. As in getCountry, a non-"1"
     * body is only toasted and onResponse is not called.
     */
    public static void getState(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The country id is passed in by the caller, typically from an earlier getCountry reply,
        // and sent unchanged as text/plain.
        bodyMap.put("country_id", RequestBody.create(MediaType.parse("text/plain"), id));


        // Opened after the map is built and closed on each branch below, except when the body is
        // null.
        Preference.showProcess(context, "", "");
        NetworkManager.formDataRequest(APIConstant.Home.STATE_LIST, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // States reach the caller only on status "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // The server's message is toasted but not forwarded, so the caller
                            // keeps whatever state list it had before.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport errors are forwarded to the caller before the dialog closes.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches BANK_LIST with no parameters. A non-"1" body is toasted and onResponse is skipped.
     */
    public static void getBank(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // The same fixed list is requested every time; nothing user-specific is added, unlike
        // getMyBank.
        NetworkManager.getRequest(APIConstant.Home.BANK_LIST, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status delivers the bank list.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // The server message is shown; the caller gets no callback for this
                            // case.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Network and conversion failures go to the caller's onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches ABOUT with no parameters. Success goes to onResponse; a non-"1" body is only
     * toasted.
     */
    public static void getAbout(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // No query value or body is attached to this request.
        NetworkManager.getRequest(APIConstant.Home.ABOUT, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // The body is handed over only when status is "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Error text reaches the user but not the caller.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // onFailure receives the throwable unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches VIDEO with no parameters. Handling matches getAbout: success goes to onResponse and
     * a non-"1" body is only toasted.
     */
    public static void getVideo(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // A fixed endpoint with no arguments.
        NetworkManager.getRequest(APIConstant.Home.VIDEO, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status gives the caller the body.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A server-reported error is shown but not passed to the caller.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures still reach the caller.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The date argument is sent unchanged as the event_date field; its format is not checked here. A
     * non-"1" body with a message goes to onResponse and is also toasted.
     */
    public static void getEventByDate(final Activity context, String date, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // Wrapped as a text/plain part under event_date with no parsing or trimming.
        bodyMap.put("event_date", RequestBody.create(MediaType.parse("text/plain"), date));


        // The dialog is opened after the map is built; each branch below closes it, except when
        // the body is null.
        Preference.showProcess(context, "", "");
        // A single text field, no file parts, and an empty map as the fourth argument.
        NetworkManager.formDataRequest(APIConstant.Home.EVENT_BY_DATE, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                // Only code 200 goes on to the body checks.
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Events for a "1" status go to the caller with no toast.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A non-"1" body with a message is forwarded before it is toasted, so
                            // the caller can clear its event list for that date from the same
                            // callback.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Any other HTTP code closes the dialog and shows the generic message; the
                    // callback is skipped.
                    Preference.hideProcess();

                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // onFailure is called before the call is cancelled and before the dialog closes.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();

                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The month and year are sent unchanged. No range check is made, so a month of
     * 13 goes out as is. A non-"1" body with a message goes to onResponse and is also toasted.
     */
    public static void getEventByMonth(final Activity context, String month, String year, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // month and year are separate text/plain parts; the values go out exactly as the caller
        // passes them.
        bodyMap.put("month", RequestBody.create(MediaType.parse("text/plain"), month));
        // The map is a HashMap, so the parts are not sent in put order; each field is identified
        // by its name, not by its position.
        bodyMap.put("year", RequestBody.create(MediaType.parse("text/plain"), year));


        Preference.showProcess(context, "", "");
        // Posted to EVENT_BY_MONTH with no file parts.
        NetworkManager.formDataRequest(APIConstant.Home.EVENT_BY_MONTH, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the month's events.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Forwarded before the toast, as in getEventByDate, so one onResponse
                            // handler sees both outcomes.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // A non-200 reply is reported only by the generic toast.
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport errors reach the caller unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id and product_id to CART_ADD_METHOD. A non-"1" body with a message reaches
     * onResponse without any toast, so the caller is the only place that can show that message.
     */
    public static void cartAdd(final Activity context, String id, String product_id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The first argument is sent as register_id; the caller supplies it rather than having it
        // read from Preference.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));
        // product_id is the second text field. Both go in a HashMap, so their order in the request
        // is not fixed.
        bodyMap.put("product_id", RequestBody.create(MediaType.parse("text/plain"), product_id));


        Preference.showProcess(context, "", "");
        // The endpoint is CART_ADD_METHOD; the reply is handled like the others, except for the
        // missing toast.
        NetworkManager.formDataRequest(APIConstant.Home.CART_ADD_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Success goes to the caller; any cart counter update is left to the
                        // caller.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // No toast on this branch: the server message reaches the caller in
                            // the body only.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    Preference.hideProcess();
                    // Non-200 codes still show the generic toast.
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Network failures reach onFailure and are also toasted.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id to CART_HISTORY_METHOD. A non-"1" body with a message reaches onResponse
     * and is toasted.
     */
    public static void cartHistory(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The only field in this request.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // No file parts or extra map entries are attached.
        NetworkManager.formDataRequest(APIConstant.Home.CART_HISTORY_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the cart contents.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // An error body is forwarded too, so the caller must check the status
                            // before reading cart items from it.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable is passed on before cancel and before the dialog closes.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id and product_id to CART_PLUS_METHOD. Unlike cartAdd, a non-"1" body is only
     * toasted and onResponse is not called.
     */
    public static void cartPlus(final Activity context, String id, String product_id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // Same two fields as cartAdd and cartMinus, built the same way.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));
        bodyMap.put("product_id", RequestBody.create(MediaType.parse("text/plain"), product_id));

        Preference.showProcess(context, "", "");
        // The endpoint is CART_PLUS_METHOD; everything else matches the other cart posts.
        NetworkManager.formDataRequest(APIConstant.Home.CART_PLUS_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status reaches the caller, so a screen that updates its
                        // quantity in onResponse changes nothing on a rejected request.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {

                            // The only report of a server-side rejection is this toast.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport errors still reach the caller's onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id and product_id to CART_MINUS_METHOD. A non-"1" body is only toasted, as in
     * cartPlus.
     */
    public static void cartMinus(final Activity context, String id, String product_id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The same field names as the other cart posts.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));
        bodyMap.put("product_id", RequestBody.create(MediaType.parse("text/plain"), product_id));


        Preference.showProcess(context, "", "");
        // Sent with an empty file-part list and an empty fourth-argument map.
        NetworkManager.formDataRequest(APIConstant.Home.CART_MINUS_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // The caller hears from this method only on success or on a transport
                        // failure.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A server-side rejection is shown but not forwarded.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable goes to the caller unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id and product_id to CART_DELETE_METHOD. A non-"1" body is only toasted;
     * onResponse runs only for status "1".
     */
    public static void cartDelete(final Activity context, String id, String product_id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // Built the same way as in cartAdd, cartPlus and cartMinus.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));
        bodyMap.put("product_id", RequestBody.create(MediaType.parse("text/plain"), product_id));


        Preference.showProcess(context, "", "");
        // The endpoint constant is the only difference from cartMinus.
        NetworkManager.formDataRequest(APIConstant.Home.CART_DELETE_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A caller that removes the row in onResponse keeps it when the server
                        // rejects the delete, because no callback runs then.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // The server's reason is shown as a toast only.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures still reach onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id, order_note and payment_receipt_selected_image, with the receipt image part
     * when it is not null, to CART_CONFIRM_METHOD. A non-"1" body is only toasted; the callback is
     * not invoked.
     */
    public static void cartConfirm(final Activity context, String id, String order_note, String payment_receipt_selected_image, MultipartBody.Part payment_receipt_image, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // Each of the three text fields is wrapped as text/plain and sent unchanged under its own
        // name.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));
        bodyMap.put("order_note", RequestBody.create(MediaType.parse("text/plain"), order_note));
        // payment_receipt_selected_image is sent as text alongside the file part, so the server
        // receives both the text value and the image itself.
        bodyMap.put("payment_receipt_selected_image", RequestBody.create(MediaType.parse("text/plain"), payment_receipt_selected_image));
        // Retrofit skips a null part, so a confirm without a receipt sends no file.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The list always holds exactly one entry, the argument as given.
        parts.add(payment_receipt_image);


        Preference.showProcess(context, "", "");
        // parts is passed where every other method passes an empty list, so this is the only
        // request here that can carry a file.
        NetworkManager.formDataRequest(APIConstant.Home.CART_CONFIRM_METHOD, bodyMap, parts, new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status reaches the caller.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A rejected confirm produces this toast and no callback.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    // Non-200 codes show the generic toast; the callback is skipped.
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport or conversion failures, including one while uploading the part, reach
                // onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id to ORDER_METHOD. A non-"1" body with a message reaches onResponse and is
     * toasted.
     */
    public static void getOrder(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The only field; the id comes from the caller.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // Sent with no file parts.
        NetworkManager.formDataRequest(APIConstant.Home.ORDER_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the orders.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // An error body is forwarded as well, so the caller must check the
                            // status before listing orders.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Network failures reach the caller before the dialog closes.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches one order's details. A non-"1" body is only toasted and onResponse is not called.
     */
    public static void getOrderDetail(final Activity context, String id, final ResponseCallback response) {
        Preference.showProcess(context, "", "");
        // The order id is handed to getRequestOrderDetail as its own argument rather than being
        // joined into a URL or form map here; where it goes in the request is decided inside that
        // method.
        NetworkManager.getRequestOrderDetail(APIConstant.Home.ORDER_DETAIL_METHOD, id, new Callback<AppRootModel>() {

            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Details reach the caller only on status "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A server-reported error is shown but not passed on.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // onFailure receives the throwable unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches BANNER_METHOD with no parameters. A non-"1" body is only toasted.
     */
    public static void getBanner(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // A fixed request with nothing user-specific attached.
        NetworkManager.getRequest(APIConstant.Home.BANNER_METHOD, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Banners reach the caller only on status "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // An error message is toasted; the caller gets no callback for it.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport errors are still forwarded.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts one news category id to NEWS_METHOD. A non-"1" body with a message reaches onResponse
     * and is toasted.
     */
    public static void getNews(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The form name is newscategoryid, written as one word, unlike the underscore style of
        // category_id used elsewhere in this class.
        bodyMap.put("newscategoryid", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // Sent with no file parts and an empty fourth-argument map.
        NetworkManager.formDataRequest(APIConstant.Home.NEWS_METHOD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the news list.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // An error body is forwarded before the toast, so one handler sees
                            // both outcomes.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable goes to the caller unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches NEWS_SLIDER_METHOD with no parameters. Unlike getBanner, a non-"1" body with a
     * message reaches onResponse as well as being toasted.
     */
    public static void getNewsSlider(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // A plain getRequest with no query value.
        NetworkManager.getRequest(APIConstant.Home.NEWS_SLIDER_METHOD, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // The slider data reaches the caller on status "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Forwarded even on a server error, so the caller must check the
                            // status before reading slider items.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures reach onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches NEWS_CATEGORY_METHOD with no parameters. A non-"1" body with a message reaches
     * onResponse and is toasted.
     */
    public static void getNewsCategory(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // No arguments are attached to the request.
        NetworkManager.getRequest(APIConstant.Home.NEWS_CATEGORY_METHOD, new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Categories reach the caller on status "1".
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // The error body is forwarded too, matching getNewsSlider.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable is passed on unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id to COUNT_CART_ITEM. It neither opens nor closes the progress dialog on any
     * branch, so a dialog opened by another request stays as it is. A non-"1" body with a message
     * reaches onResponse with no toast.
     */
    public static void getCount(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The only field; the id comes from the caller.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));

        // No showProcess comes before this call, unlike every other method here.
        NetworkManager.formDataRequest(APIConstant.Home.COUNT_CART_ITEM, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    // No hideProcess follows, because this method never opened the dialog.
                    AppRootModel responseModel = responseBody.body();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the count.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Server errors are forwarded silently, so the caller decides whether
                            // anything is shown.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    // HTTP failures still show the generic toast even though no dialog was
                    // involved.
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport errors are forwarded before the call is cancelled.
                response.onFailure(t);
                call.cancel();

                // A toast is shown, but there is no hideProcess call on this path.
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts register_id to SPONSOR. A non-"1" body with a message reaches onResponse and is
     * toasted.
     */
    public static void getSponsor(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The caller supplies the id; nothing is read from Preference.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // Sent with no file parts.
        NetworkManager.formDataRequest(APIConstant.Home.SPONSOR, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the data.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Forwarded before the toast, so the caller must check the status.
                            response.onResponse(responseModel);
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable is handed to the caller unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Loads the bank details of the user whose id is stored in preferences. A non-"1" body is only
     * toasted.
     */
    public static void getMyBank(final Activity context, final ResponseCallback response) {
        Preference.showProcess(context, "", "");

        // Here '?' is added before register_id, unlike in getProfile. The stored value is read at
        // call time with "" as the default and appended unchanged.
        NetworkManager.getRequest(APIConstant.Home.MY_BANK + "?register_id=" + Preference.getString(context, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status reaches the caller.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A server-reported error gets a toast and no callback.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures are still forwarded.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Sends member_id in the query string and an empty map as the body, through
     * postRequestLanleRo. This is the only method that reports a non-"1" body through
     * onFailure instead of onResponse.
     */
    public static void getCommission(final Activity context, final ResponseCallback response) {
        // Left empty: the only user value travels in the query string, not in the body.
        HashMap<String, String> map = new HashMap<>();

        // Opened before the request is sent and closed on each branch below, except when the body
        // is null.
        Preference.showProcess(context, "", "");

        // member_id is read from SETTING_PREFERENCE under user_name_API_shopping at call time and
        // appended after '?'. The same empty map is also passed as the third argument.
        NetworkManager.postRequestLanleRo(APIConstant.Home.COMMISSION + "?member_id=" + Preference.getString(context, "SETTING_PREFERENCE", "user_name_API_shopping", ""), map, new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status goes to onResponse as usual.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A bare Throwable with no message is passed, so the caller cannot
                            // read the server's text from it; that text appears only in the toast
                            // below.
                            response.onFailure(new Throwable());
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    // Non-200 codes are toasted without any callback, even though this method uses
                    // onFailure for server errors.
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport errors reach the same onFailure as server errors, so the caller cannot
                // tell the two apart by the callback alone.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Sends user_id as a plain string field through postRequest. A non-"1" body is only toasted.
     */
    public static void getVPoint(final Activity context, String id, final ResponseCallback response) {
        // postRequest takes String values rather than RequestBody parts, so no MediaType is set
        // here.
        HashMap<String, String> bean = new HashMap<String, String>();
        bean.put("user_id", id);

        Preference.showProcess(context, "", "");

        // The third argument is an empty String map.
        NetworkManager.postRequest(APIConstant.Home.V_POINT, bean, new HashMap<String, String>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // Only a "1" status delivers the body.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A server error is shown but not forwarded.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures reach the caller.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts user_id through postRequest to ADD_QR_CODE, built exactly like getVPoint. A non-"1"
     * body is only toasted.
     */
    public static void generateBarcode(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, String> bean = new HashMap<String, String>();
        // The id goes out as a plain string under user_id.
        bean.put("user_id", id);

        Preference.showProcess(context, "", "");

        // The endpoint constant is the only difference from getVPoint's request.
        NetworkManager.postRequest(APIConstant.Home.ADD_QR_CODE, bean, new HashMap<String, String>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the body to the caller.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A server-reported error gets a toast only.
                            Toast.makeText(context, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable is passed on unchanged.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts user_id as a multipart text field to BINARY_TREE. A non-"1" body with a message
     * reaches onResponse with no toast.
     */
    public static void getTree(final Activity context, String id, final ResponseCallback response) {

        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // This method sends user_id where the cart and order methods send register_id.
        bodyMap.put("user_id", RequestBody.create(MediaType.parse("text/plain"), id));


        Preference.showProcess(context, "", "");
        // Sent with no file parts.
        NetworkManager.formDataRequest(APIConstant.Home.BINARY_TREE, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the tree data.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Server errors are forwarded silently; any message has to be shown by
                            // the caller.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures are forwarded and toasted.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts user_id, old_password and new_password to CHANGE_PASSWORD. A non-"1" body with a
     * message reaches onResponse with no toast, so the caller must read the status to tell whether
     * the change was accepted.
     */
    public static void changePassword(final Activity context, String id, String oldPassword, String newPassword, final ResponseCallback response) {

        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("user_id", RequestBody.create(MediaType.parse("text/plain"), id));
        // The passwords are sent exactly as given; no comparison or length check is made here.
        bodyMap.put("old_password", RequestBody.create(MediaType.parse("text/plain"), oldPassword));
        // All three fields go in one HashMap, so their order in the request follows the hash
        // order.
        bodyMap.put("new_password", RequestBody.create(MediaType.parse("text/plain"), newPassword));


        Preference.showProcess(context, "", "");
        // Sent with no file parts.
        NetworkManager.formDataRequest(APIConstant.Home.CHANGE_PASSWORD, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status goes to the caller.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A rejected change also arrives in onResponse, with no toast.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures reach onFailure.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Uses formDataRequestLanleRo rather than formDataRequest. Posts register_id to MORE; a
     * non-"1" body with a message reaches onResponse with no toast.
     */
    public static void getMore(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The only field; the id comes from the caller.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // Same arguments as a formDataRequest call, with no file parts.
        NetworkManager.formDataRequestLanleRo(APIConstant.Home.MORE, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the body.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // An error body is forwarded without a toast.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures are forwarded and toasted.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Uses formDataRequestLanleRo. Posts register_id to QRCODE; a non-"1" body with a message
     * reaches onResponse with no toast.
     */
    public static void getQRcode(final Activity context, String id, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // The only field; the caller supplies the id.
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));

        Preference.showProcess(context, "", "");
        // Sent through the same sender as getMore, with no file parts.
        NetworkManager.formDataRequestLanleRo(APIConstant.Home.QRCODE, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status delivers the body.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // Forwarded silently; the caller must check the status.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // The throwable is passed on before the call is cancelled.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses formDataRequestLanleRo and sends code as the invitercode field next to register_id.
     * A non-"1" body with a message reaches onResponse with no toast, so the caller must check the
     * status.
     */
    public static void sendCode(final Activity context, String id, String code, final ResponseCallback response) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("register_id", RequestBody.create(MediaType.parse("text/plain"), id));
        // The code is sent unchanged; nothing here checks its length or format.
        bodyMap.put("invitercode", RequestBody.create(MediaType.parse("text/plain"), code));

        Preference.showProcess(context, "", "");
        // Both fields go to SEND_QRCODE with no file parts.
        NetworkManager.formDataRequestLanleRo(APIConstant.Home.SEND_QRCODE, bodyMap, new ArrayList<MultipartBody.Part>(), new HashMap<>(), new Callback<AppRootModel>() {
            @Override
            public void onResponse(Call<AppRootModel> call, Response<AppRootModel> responseBody) {
                if (responseBody.code() == 200 && responseBody.isSuccessful()) {
                    AppRootModel responseModel = responseBody.body();
                    Preference.hideProcess();

                    if (responseModel != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                        // A "1" status means the server accepted the code.
                        response.onResponse(responseModel);
                    } else if (responseModel != null) {
                        if (responseModel.getMsg() != null) {
                            // A rejected code also lands in onResponse.
                            response.onResponse(responseModel);
                        }
                    }
                } else {
                    Preference.hideProcess();
                    Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AppRootModel> call, Throwable t) {
                Log.d("ERROR", "onFailure: " + t.toString());
                // Transport failures reach onFailure and are also toasted.
                response.onFailure(t);
                call.cancel();

                Preference.hideProcess();
                Toast.makeText(context, "Failed To Load Your Request Please try Again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
