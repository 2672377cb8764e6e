package com.welbenor.photoshow.data.instagram.api;

import b.i;
import b.t;

public class ApiClient {

    /**
     * Builds a fresh client on every call; nothing is cached between loads.
     */
    public static InstagramApi create() {
        return buildRetrofit().a(InstagramApi.class);
    }

    private static t buildRetrofit() {
        // Paths in InstagramApi are resolved against this base host.
        return new t.a_2()
                .a("https://api.instagram.com")
                .a(i.a())
                .a();
    }
}
