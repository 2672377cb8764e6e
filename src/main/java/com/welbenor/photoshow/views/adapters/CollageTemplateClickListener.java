/*
 * Gives each collage template row its own click handler, so a click reaches
 * CollageTemplateAdapter.dispatchItemClick with the position captured when the listener was made,
 * together with the view that was clicked.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

/**
 * Fixes adapter and position at creation and passes clicks to CollageTemplateAdapter's method.
 */
final class CollageTemplateClickListener implements View.OnClickListener {
    private final CollageTemplateAdapter adapter;
    private final int position;

    private CollageTemplateClickListener(CollageTemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and callers see
     * only the View.OnClickListener type.
     */
    public static View.OnClickListener create(CollageTemplateAdapter adapter, int position) {
        return new CollageTemplateClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, view);
    }
}
