/*
 * Shows video items as a list of thumbnails with names. For remote items, whose path starts with
 * "http", Glide loads a separate thumbnail URL. For local files, Glide decodes a still frame using
 * a decoder the constructor builds once and reuses for every row. Tapping a row hands the adapter,
 * the VideoItem and its position to the AdapterClickListener when one is set.
 */
package com.welbenor.photoshow.views.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.model.VideoItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends ClickableAdapter<VideoItem, VideoAdapter.ViewHolder> {

    public ArrayList<VideoItem> items;
    private Context context;
    /**
     * Glide's shared bitmap pool, handed to the frame decoder so decoded bitmaps can come from the
     * pool.
     */
    BitmapPool bitmapPool;
    FileDescriptorBitmapDecoder videoThumbDecoder;

    public VideoAdapter(Context context, ArrayList<VideoItem> items) {
        this.items = items;
        this.context = context;

        // Decodes a single frame of a local video file as its thumbnail
        bitmapPool = Glide.get(context).getBitmapPool();
        // Built once here and shared by every bind. PREFER_ARGB_8888 asks for full-colour bitmaps
        // rather than RGB_565.
        videoThumbDecoder = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(1000000), bitmapPool,
                DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VideoItem curItem = items.get(position);

        String path = curItem.getPath();
        // Only the path decides the branch. A remote video never reaches the frame decoder, and
        // what gets loaded is its thumbnail URL, not the video itself.
        if (path.startsWith("http")) {
            Uri thumbnailUri = Uri.parse(curItem.getThumbnailUrl());
            Glide.with(context).load(thumbnailUri).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageThumb);
        }
        else {
            // asBitmap makes Glide produce a still Bitmap, and videoDecoder sends the file through
            // the frame decoder instead of normal image decoding.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .videoDecoder(videoThumbDecoder)
                    .into(holder.mImageThumb);
        }


        holder.mMediaName.setText(curItem.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, v);
            }
        });
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void onItemClick(final int position, View itemView) {
        if (listener != null) {
            listener.onItemClick(this.sender, items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_img_thumb)
        ImageView mImageThumb;

        @BindView(R.id.textview_media_name)
        TextView mMediaName;

        /**
         * After the views are bound, the name font is applied once per holder rather than on every
         * bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            FontUtil.applyFont(mMediaName, "fonts/Libel-Suit.ttf");
        }
    }
}
