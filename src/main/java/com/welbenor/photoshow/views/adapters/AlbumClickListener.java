/*
 * Ties a click on one album row to its adapter: the factory fixes an AlbumAdapter and a position,
 * and each click passes that position and the clicked view to the adapter's dispatchItemClick.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

final class AlbumClickListener implements View.OnClickListener {
    private final AlbumAdapter adapter;
    private final int position;

    private AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AlbumAdapter adapter, int position) {
        return new AlbumClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, view);
    }
}
