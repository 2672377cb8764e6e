/*
 * Ties a click on one main function entry to MainFuncAdapter: the factory fixes the adapter and a
 * position, and each click forwards that position and the clicked view to dispatchItemClick.
 */
package com.welbenor.photoshow.views.adapters;

import android.view.View;

final class MainFuncClickListener implements View.OnClickListener {
    private final MainFuncAdapter adapter;
    private final int position;

    private MainFuncClickListener(MainFuncAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(MainFuncAdapter adapter, int position) {
        return new MainFuncClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, view);
    }
}
