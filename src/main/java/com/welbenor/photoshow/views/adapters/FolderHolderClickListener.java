/*
 * A second folder-row listener, separate from FolderClickListener: besides the adapter and
 * position it keeps the row's FolderAdapter.ViewHolder. On click it passes all three, with the
 * clicked view, to FolderAdapter.handleCheckClick, so the adapter can act on that exact holder.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

final class FolderHolderClickListener implements View.OnClickListener {
    private final FolderAdapter adapter;
    private final int position;
    private final FolderAdapter.ViewHolder holder;

    private FolderHolderClickListener(FolderAdapter adapter, int position, FolderAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(FolderAdapter adapter, int position, FolderAdapter.ViewHolder holder) {
        return new FolderHolderClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.handleCheckClick(position, holder, view);
    }
}
