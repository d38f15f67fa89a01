/*
 * Starts asynchronous HTTP calls for the API layer and hands each reply to the caller's Retrofit
 * Callback. Every method asks APIClient for a client on the same base URL, builds an APIInterface
 * proxy from it, creates the matching Call and enqueues it. Each method therefore returns at once,
 * and the result arrives later through the callback. The relative endpoint names from APIConstant
 * are resolved against that base URL.
 */
package com.lanlero.API.ApiManager;

import com.lanlero.API.NetworkModels.AppRootModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkManager {

    /**
     * The base URL ends in "/", so a relative url such as "login.php" is appended after
     * "hp_services/" rather than replacing that segment.
     */
    public static void postRequest(String url, HashMap<String, String> params, HashMap<String, String> header, Callback<AppRootModel> callback) {
        APIInterface apiInterface = APIClient.getClient("https://store-backend.example/api/hp_services/").create(APIInterface.class);
        Call<AppRootModel> call = apiInterface.postRequest(url, params, header);
        call.enqueue(callback);
    }

    public static void getRequest(String url, Callback<AppRootModel> callback) {
        APIInterface apiInterface = APIClient.getClient("https://store-backend.example/api/hp_services/").create(APIInterface.class);
        Call<AppRootModel> call = apiInterface.getRequest(url, new HashMap<>());
        call.enqueue(callback);
    }
    public static void getRequestOrderDetail(String url, String confirmid, Callback<AppRootModel> callback) {
        APIInterface apiInterface = APIClient.getClient("https://store-backend.example/api/hp_services/").create(APIInterface.class);
        Call<AppRootModel> call = apiInterface.getRequestOrderDetail(url, new HashMap<>(), confirmid);
        call.enqueue(callback);
    }

    public static void formDataRequest(
            String url,
            Map<String, RequestBody> partMap,
            List<MultipartBody.Part> file,
            HashMap<String, String> header,
            Callback<AppRootModel> callback) {
        APIInterface apiInterface = APIClient.getClient("https://store-backend.example/api/hp_services/").create(APIInterface.class);
        Call<AppRootModel> call = apiInterface.formDataRequest(url, partMap, file, header);
        call.enqueue(callback);
    }


    /**
     * Builds the same multipart request as formDataRequest, against the same base URL.
     */
    public static void formDataRequestLanleRo(
            String url,
            Map<String, RequestBody> partMap,
            List<MultipartBody.Part> file,
            HashMap<String, String> header,
            Callback<AppRootModel> callback) {
        APIInterface apiInterface = APIClient.getClient("https://store-backend.example/api/hp_services/").create(APIInterface.class);
        Call<AppRootModel> call = apiInterface.formDataRequest(url, partMap, file, header);
        call.enqueue(callback);
    }

    /**
     * Same request as postRequest, sent to the same base URL.
     */
    public static void postRequestLanleRo(String url, HashMap<String, String> params, HashMap<String, String> header, Callback<AppRootModel> callback) {
        APIInterface apiInterface = APIClient.getClient("https://store-backend.example/api/hp_services/").create(APIInterface.class);
        Call<AppRootModel> call = apiInterface.postRequest(url, params, header);
        call.enqueue(callback);
    }
}
