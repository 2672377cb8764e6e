/*
 * Routes a click on one collage tool entry to CollageToolAdapter.dispatchToolClick. It passes the
 * NamedCount tool and the position fixed when the listener was created, plus the clicked view, so
 * the adapter receives the tool object itself rather than only an index.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

import com.welbenor.photoshow.model.NamedCount;

final class CollageToolClickListener implements View.OnClickListener {
    private final CollageToolAdapter adapter;
    private final NamedCount tool;
    private final int position;

    private CollageToolClickListener(CollageToolAdapter adapter, NamedCount tool, int position) {
        this.adapter = adapter;
        this.tool = tool;
        this.position = position;
    }

    public static View.OnClickListener create(CollageToolAdapter adapter, NamedCount tool, int position) {
        return new CollageToolClickListener(adapter, tool, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchToolClick(tool, position, view);
    }
}
