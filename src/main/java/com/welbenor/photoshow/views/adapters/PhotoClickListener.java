/*
 * Ties a click on one photo row to PhotoAdapter: the factory fixes the adapter and a position, and
 * each click forwards that position and the clicked view to dispatchItemClick.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    private final PhotoAdapter adapter;
    private final int position;

    private PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PhotoAdapter adapter, int position) {
        return new PhotoClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, view);
    }
}
