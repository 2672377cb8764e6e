/*
 * Builds a new Retrofit client with a Gson converter on every create call and returns its
 * InstagramApi implementation.
 */
package com.welbenor.photoshow.data.instagram.api;

import com.welbenor.photoshow.helper.PreferenceHelper;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class ApiClient {

    public static InstagramApi create() {
        return buildRetrofit().create(InstagramApi.class);
    }

    private static Retrofit buildRetrofit() {
        // The host is read from preferences on each build and falls back to the public API host
        // when none is stored, so a changed setting applies from the next create call.
        return new Retrofit.Builder()
                .baseUrl(PreferenceHelper.getString("INSTAGRAM_API_HOST_KEY", "https://api.instagram.com"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
