package com.lanlero.API.ApiManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client that NetworkManager creates APIInterface from. The system property
 * "lanlero.backend.url", when set, replaces the base URL the callers name, so runs and tests can
 * point the app at a server on this machine.
 */
public class APIClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("lanlero.backend.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
