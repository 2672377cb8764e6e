/*
 * Declares the single Retrofit call that fetches the user's recent media as a MediaFeed, passing
 * the token as the access_token query parameter.
 */
package com.welbenor.photoshow.data.instagram.api;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

import com.welbenor.photoshow.data.instagram.MediaFeed;

public interface InstagramApi {

    @GET("/v1/users/self/media/recent")
    Call<MediaFeed> getRecentMedia(@Query("access_token") String accessToken);
}
