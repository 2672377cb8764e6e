package com.welbenor.photoshow.data.instagram.api;

import b.a.f;
import b.a.r;
import b.c;

import com.welbenor.photoshow.data.instagram.MediaFeed;

/**
 * The token goes as a query parameter named access_token.
 */
public interface InstagramApi {

    @f(a = "/v1/users/self/media/recent")
    c<MediaFeed> getRecentMedia(@r(a = "access_token") String accessToken);
}
