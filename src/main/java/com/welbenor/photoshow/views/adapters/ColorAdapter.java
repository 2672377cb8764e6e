/*
 * Shows color swatches in a RecyclerView, one per IntValue, and paints each row's view background
 * with the stored color. Clicks pass the IntValue captured at bind time, with its position, to the
 * listener inherited from ClickableAdapter.
 */
package com.welbenor.photoshow.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.model.IntValue;

import java.util.ArrayList;

public class ColorAdapter extends ClickableAdapter<IntValue, ColorAdapter.ViewHolder> {

    private ArrayList<IntValue> colors;
    private Context context;

    public ColorAdapter(Context context, ArrayList<IntValue> colors) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collage_background, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IntValue color = colors.get(position);
        // The value is an ARGB color int: 0xFFFF0000 paints opaque red, while 0x00FF0000 has alpha
        // 0 and leaves the swatch transparent.
        holder.mBackgroundView.setBackgroundColor(color.getValue());
        // Captures the IntValue bound here, so the click reports this object rather than reading
        // the list again.
        holder.itemView.setOnClickListener(view -> dispatchColorClick(color, position, view));
    }

    void dispatchColorClick(IntValue color, int position, View view) {
        if (listener != null) {
            listener.onItemClick(sender, color, position);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_background_view)
        View mBackgroundView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
