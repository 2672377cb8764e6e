package com.welbenor.photoshow.views;

/**
 * View driven by ShareHelper; ShareActivity does one share target in each method.
 */
public interface ProgressView {
    /**
     * Each method shares to one target only.
     */
    void shareToFacebook();

    void shareToInstagram();

    void shareByEmail();

    void shareToMore();
}
