package com.welbenor.photoshow.views;

/**
 * Marks a view that CollageEventSender attaches to.
 */
public interface ActivityMarker {
}
