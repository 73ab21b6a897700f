/*
 * Hands out Retrofit instances that decode JSON with Gson and return RxJava 2 types, all sharing
 * one OkHttpClient and so one connection pool.
 */
package com.qualeria.culturalJj.base;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives each model a Retrofit for its server; all of them share one OkHttpClient.
 */
public class NetworkManager {

    private static final NetworkManager instance = new NetworkManager();

    private final OkHttpClient client = new OkHttpClient();

    public static NetworkManager getInstance() {
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        // Builds a new Retrofit on each call; Retrofit rejects a baseUrl that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
