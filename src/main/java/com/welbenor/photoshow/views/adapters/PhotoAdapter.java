/*
 * Shows photo thumbnails in a RecyclerView, one per TextHolder, whose text is the image path or
 * web address. Each bind turns that text into a Uri and lets Glide load it into the row's
 * ImageView. Clicks forward the item at that position to the listener inherited from
 * ClickableAdapter.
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
import com.welbenor.photoshow.model.TextHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends ClickableAdapter<TextHolder, PhotoAdapter.ViewHolder> {

    public ArrayList<TextHolder> photos;
    private Context context;

    public PhotoAdapter(Context context, ArrayList<TextHolder> photos) {
        this.photos = photos;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // "/sdcard/DCIM/a.jpg" takes the else branch and becomes a file Uri, while any text
        // starting with "http", https included, is parsed as a web Uri.
        String path = photos.get(position).getText();
        Uri uri;
        //if local file then access with fromFile()
        if (path.startsWith("http")) { uri = Uri.parse(path);}
        else { uri = Uri.fromFile(new File(path)); }

        // Glide shows a half-size thumbnail first, cross-fades to the full image and keeps both
        // the original and the resized result in its disk cache.
        Glide.with(context)
                .load(uri)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageThumb);

        // The lambda captures the position of this bind, and dispatchItemClick reads the list at
        // that index when clicked.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(sender, photos.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_media_name)
        View mMediaNameView;

        @BindView(R.id.view_img_thumb)
        ImageView mImageThumb;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Hidden with GONE, so the name view takes no space in the row.
            mMediaNameView.setVisibility(View.GONE);
        }
    }
}
