package com.welbenor.photoshow.views;

/**
 * Marks a view that the presenter ViewBinder holds.
 */
public interface BoundView {
}
