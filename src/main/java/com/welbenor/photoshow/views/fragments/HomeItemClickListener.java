/*
 * Captures the fragment, adapter, item and position of one home-grid click in final fields, and on
 * its own click passes them to retryItemClick together with the view that was clicked.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snackbar action that replays a home-grid click on the fragment it was created with.
 */
final class HomeItemClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final RecyclerView.Adapter adapter;
    private final Object item;
    private final int position;

    private HomeItemClickListener(HomeFragment fragment, RecyclerView.Adapter adapter, Object item, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * The factory returns only the interface type, so callers never depend on this class.
     */
    public static View.OnClickListener create(HomeFragment fragment, RecyclerView.Adapter adapter, Object item, int position) {
        return new HomeItemClickListener(fragment, adapter, item, position);
    }

    @Override
    public void onClick(View v) {
        // v is the view this listener was clicked on, not the original grid cell.
        fragment.retryItemClick(adapter, item, position, v);
    }
}
