package com.app.djvoot.lightphotoeditor.interfaces;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the content server. The server's address is the system property
 * content.server.url, read on each call.
 */
public class ApiClient {
    public static <S> S createService(Class<S> serviceClass) {
        // Callbacks run on the main thread, as Retrofit does on Android by itself; set here so they
        // do the same on any VM.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("content.server.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
