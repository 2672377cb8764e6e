/*
 * Base class for the RecyclerView adapters here: it holds one optional click callback, which
 * subclasses call with themselves as sender, the clicked item and its position.
 */
package com.welbenor.photoshow.views.adapters;

import android.support.v7.widget.RecyclerView;

public abstract class ClickableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface AdapterClickListener{
        void onItemClick(RecyclerView.Adapter sender, Object item, int position);
    }

    protected AdapterClickListener listener;
    protected ClickableAdapter sender = this;

    public void setListener(AdapterClickListener listener){
        this.listener = listener;
    }
}
