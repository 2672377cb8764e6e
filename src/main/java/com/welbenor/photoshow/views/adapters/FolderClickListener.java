/*
 * Each folder row gets its own instance holding the position it was bound at, and a click hands
 * that position and the clicked view to dispatchItemClick. The constructor is private, so create
 * is the only entry point.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

/**
 * Fixes adapter and position and passes row clicks to FolderAdapter's method.
 */
final class FolderClickListener implements View.OnClickListener {
    private final FolderAdapter adapter;
    private final int position;

    private FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(FolderAdapter adapter, int position) {
        return new FolderClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, view);
    }
}
