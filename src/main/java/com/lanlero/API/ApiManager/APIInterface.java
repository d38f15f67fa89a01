/*
 * Declares the Retrofit calls that NetworkManager turns into requests; every method takes the
 * whole endpoint through @Url and parses the reply body as an AppRootModel.
 */
package com.lanlero.API.ApiManager;

import com.lanlero.API.NetworkModels.AppRootModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Sends params as an application/x-www-form-urlencoded body and adds each header entry as a
     * request header.
     */
    @POST
    @FormUrlEncoded
    Call<AppRootModel> postRequest(@Url String url,
                                   @FieldMap Map<String, String> params,
                                   @HeaderMap Map<String, String> header);


    @GET
    Call<AppRootModel> getRequest(@Url String url,
                                  @HeaderMap Map<String, String> headers);
    /**
     * Like getRequest, but appends confirmid as a query parameter, so "order-detail.php" with
     * confirmid 42 becomes "order-detail.php?confirmid=42".
     */
    @GET
    Call<AppRootModel> getRequestOrderDetail(@Url String url,
                                  @HeaderMap Map<String, String> headers, @Query ("confirmid") String confirmid);

    /**
     * Sends a multipart body: each partMap entry becomes a named part and every element of file is
     * added as a part of its own.
     */
    @Multipart
    @POST
    Call<AppRootModel> formDataRequest(
            @Url String url,
            @PartMap Map<String, RequestBody> partMap,
            @Part List<MultipartBody.Part> file,
            @HeaderMap Map<String, String> header
    );

}
