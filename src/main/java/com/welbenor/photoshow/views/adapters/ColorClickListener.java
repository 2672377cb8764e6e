/*
 * Routes a click on one color entry to ColorAdapter.dispatchColorClick with the IntValue color and
 * position captured at creation and the clicked view. The private constructor leaves create as the
 * only way to build one.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

import com.welbenor.photoshow.model.IntValue;

final class ColorClickListener implements View.OnClickListener {
    private final ColorAdapter adapter;
    private final IntValue color;
    private final int position;

    private ColorClickListener(ColorAdapter adapter, IntValue color, int position) {
        this.adapter = adapter;
        this.color = color;
        this.position = position;
    }

    public static View.OnClickListener create(ColorAdapter adapter, IntValue color, int position) {
        return new ColorClickListener(adapter, color, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchColorClick(color, position, view);
    }
}
