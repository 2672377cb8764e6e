/*
 * Shows the photos and collages chosen so far, one row per SelectedItem. A collage row shows a
 * CollageViewGroup, and a photo row shows a Glide-loaded thumbnail with a close button. Tapping a
 * row calls the shared AdapterClickListener, and tapping close calls the separate
 * SelectionListener; either one, when its listener is set, also moves the highlight to that row.
 * The adapter keeps the holders it has bound, so setHighlightPosition can toggle their highlight
 * views directly without rebinding.
 */
package com.welbenor.photoshow.views.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.view.CollageViewGroup;
import com.welbenor.photoshow.model.TextHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

public class PhotoSelectedAdapter extends ClickableAdapter<PhotoSelectedAdapter.SelectedItem, PhotoSelectedAdapter.ViewHolder> {

    private SelectionListener selectionListener;
    public ArrayList<SelectedItem> items = new ArrayList<>();
    public Context context;
    /**
     * Holders are collected in bind order, at most as many as there are items, and
     * setHighlightPosition treats index i in this list as row i.
     */
    private ArrayList<ViewHolder> holders = new ArrayList<>();
    /**
     * Row whose highlight is shown, starting at 0. onBindViewHolder never applies it, so it takes
     * effect only when setHighlightPosition runs.
     */
    private int highlightPosition = 0;

    public PhotoSelectedAdapter(Context context, ArrayList<SelectedItem> items) {
        this.context = context;
        this.items = items;
    }

    public int getHighlightPosition() {
        return highlightPosition;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selected, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Adds holders until there are as many as items, and later binds, recycled holders
        // included, add nothing more. For example, with 3 items the first 3 holders bound are the
        // ones highlighting acts on.
        if (holders.size() < items.size())
            holders.add(holder);

        // Both branches set every visibility because a reused holder may have shown the other kind
        // of row. Collage rows hide the close button, so close taps, and the SelectionListener,
        // only ever come from photo rows.
        if (items.get(position).isCollage) {
            holder.mCollageViewGroup.setVisibility(View.VISIBLE);
            holder.mCloseBtn.setVisibility(View.GONE);
            holder.mPhoto.setVisibility(View.GONE);
            holder.mCollageViewGroup.setCollage(items.get(position).collage);
            holder.mCollageViewGroup.setSuggestPosition(items.get(position).collage.getSuggestPosition());
        } else {
            holder.mCollageViewGroup.setVisibility(View.GONE);
            holder.mCloseBtn.setVisibility(View.VISIBLE);
            holder.mPhoto.setVisibility(View.VISIBLE);
            String path = items.get(position).source.getText();
            Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
            // Glide shows a half-size thumbnail request first, cross-fades to the full image, and
            // caches both the source and the resized result on disk.
            Glide.with(context).load(uri).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mPhoto);
        }

        // Each handler closes over the position passed to this bind, and binding the holder again
        // replaces both handlers.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, v);
            }
        });

        holder.mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(position, v);
            }
        });
    }

    /**
     * The highlight moves only when a listener is set, so with no listener a row tap changes
     * nothing.
     */
    private void onItemClick(final int position, View itemView) {
        if (listener != null) {
            listener.onItemClick(this.sender, items.get(position), position);
            setHighlightPosition(position);
        }
    }

    /**
     * Same rule as onItemClick, but the tap is reported through the SelectionListener with just
     * the item and position, without a sender.
     */
    private void onCloseClick(final int position, View itemView) {
        if (selectionListener != null) {
            selectionListener.onItemClick(items.get(position), position);
            setHighlightPosition(position);

        }
    }

    /**
     * Stores and logs the new value, then shows the highlight only on the kept holder at that
     * index and hides it on all the others. A value outside the list, such as -1, hides every
     * highlight.
     */
    public void setHighlightPosition(int position) {
        this.highlightPosition = position;
        Logger.debug("Highlight at " + this.highlightPosition);

        for (int i = 0; i < holders.size(); i++) {
            if (i == this.highlightPosition) {
                holders.get(i).mViewHightlight.setVisibility(View.VISIBLE);
            } else{
                holders.get(i).mViewHightlight.setVisibility(View.INVISIBLE);
            }
        }

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills these package-private fields from the row view through the ViewBinder
     * in this package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_collage_group)
        CollageViewGroup mCollageViewGroup;

        @BindView(R.id.img_thumb)
        ImageView mPhoto;

        @BindView(R.id.img_close)
        ImageView mCloseBtn;

        @BindView(R.id.view_highlight)
        View mViewHightlight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface SelectionListener {
        void onItemClick(Object item, int position);
    }

    /**
     * isCollage decides which field onBindViewHolder reads: collage when true, otherwise the text
     * of source. The other field is not read for that row.
     */
    public static class SelectedItem {
        public Collage collage;
        public TextHolder source;
        public boolean isCollage = false;

        public SelectedItem(Collage collage, TextHolder source, boolean isCollage) {
            this.collage = collage;
            this.source = source;
            this.isCollage = isCollage;
        }

        /**
         * Copies the text instead of keeping the argument, so later changes to the passed
         * TextHolder do not reach this item. An existing holder is updated in place, so anything
         * else holding it sees the new text.
         */
        public void updateSource(TextHolder source) {
            if (this.source == null) {
                this.source = new TextHolder(source.getText());
            } else {
                this.source.setText(source.getText());
            }

        }
    }
}
