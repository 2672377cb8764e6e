/*
 * Binds each TextBox to an item_sticker cell, loads its asset path with Glide, and sends cell
 * clicks to the listener field this class inherits from ClickableAdapter. The list given to the
 * constructor is kept as it is, not copied, so later changes by the caller show up here once the
 * adapter is notified.
 */
package com.welbenor.photoshow.views.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.model.TextBox;

import java.util.ArrayList;

/**
 * Shows the stickers of one category as thumbnails; each TextBox holds an asset path.
 */
public class StickerAdapter extends ClickableAdapter<TextBox, StickerAdapter.ViewHolder> {

    private ArrayList<TextBox> stickers;
    /**
     * Context used for every Glide load; the adapter keeps it for its whole lifetime.
     */
    private Context context;

    public StickerAdapter(Context context, ArrayList<TextBox> stickers) {
        this.stickers = stickers;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TextBox sticker = stickers.get(position);
        Glide.with(context).load(Uri.parse("file:///android_asset/" + sticker.getText())).into(holder.mSticker);
        // The position is captured at bind time, and that index is what the listener receives.
        holder.itemView.setOnClickListener(view -> dispatchStickerClick(sticker, position));
    }

    void dispatchStickerClick(TextBox sticker, int position) {
        // With no listener set, the click is dropped.
        if (listener != null) {
            // sender and listener are fields of ClickableAdapter, not declared in this class.
            listener.onItemClick(sender, sticker, position);
        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mSticker;

        public ViewHolder(View view) {
            super(view);
            mSticker = (ImageView) view.findViewById(R.id.sticker_image);
        }
    }
}
