/*
 * Shows photo or video albums in a RecyclerView, one row per LabeledItem with a thumbnail, the
 * title and a pluralized item count. The mediaType passed to the constructor applies to the whole
 * adapter. It decides whether counts use the photo or the video plural, and whether Glide loads
 * the thumbnail as an image or decodes it as a video frame. The thumbnail source is the item's
 * subtitle, read either as a web address or as a local path. Row clicks go through
 * dispatchItemClick to the listener inherited from ClickableAdapter.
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
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends ClickableAdapter<LabeledItem, AlbumAdapter.ViewHolder> {

    /**
     * The adapter keeps this list itself, not a copy, and reads it on every bind and count, so
     * edits to it show once RecyclerView is notified.
     */
    public ArrayList<LabeledItem> albums;
    // 1 = photo albums, anything else = video albums
    private int mediaType = 1;
    private Context context;
    /**
     * Glide's shared bitmap pool, handed to the video frame decoder so decoded frames can reuse
     * pooled bitmaps.
     */
    BitmapPool bitmapPool;
    FileDescriptorBitmapDecoder videoThumbDecoder;

    public AlbumAdapter(Context context, ArrayList<LabeledItem> albums, int mediaType) {
        this.albums = albums;
        this.context = context;
        this.mediaType = mediaType;
        bitmapPool = Glide.get(context).getBitmapPool();
        // Built once here and reused for every video row, so binding never creates a decoder; it
        // decodes frames from a file descriptor, preferring ARGB_8888.
        videoThumbDecoder = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(1000000),
                bitmapPool, DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LabeledItem album = albums.get(position);
        int count = album.getCount();
        // The count is passed twice, as the quantity that picks the plural form and as the value
        // formatted into it.
        if (mediaType == 1) {
            holder.mAlbumLength.setText(ResourceHelper.getQuantityString(R.plurals.photo_quantity,
                    count, count));
        } else {
            holder.mAlbumLength.setText(ResourceHelper.getQuantityString(R.plurals.video_quantity,
                    count, count));
        }

        holder.mAlbumName.setText(album.getTitle());
        // The subtitle holds the thumbnail source, not display text.
        String path = album.getSubtitle();

        // Any subtitle beginning with "http", https addresses included, is parsed as is; a path
        // such as "/sdcard/DCIM/a.jpg" becomes a file Uri.
        Uri uri;
        //if local file then access with fromFile()
        if (path.startsWith("http")) { uri = Uri.parse(path);}
        else { uri = Uri.fromFile(new File(path)); }

        if (mediaType == 1) {
            // Photo rows: Glide first shows a copy at half the target size, cross-fades to the
            // full image and caches both the source and the resized result on disk.
            Glide.with(context)
                    .load(uri)
                    .thumbnail(0.5f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mAlbumThumb);
        } else {
            // Video rows: asBitmap asks Glide for a still bitmap, and videoDecoder routes the file
            // through the shared frame decoder instead of the image decoders.
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .videoDecoder(videoThumbDecoder)
                    .into(holder.mAlbumThumb);
        }
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    /**
     * Looks the album up again by position and forwards it with the inherited sender; nothing
     * happens while no listener is set.
     */
    void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(sender, albums.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_album_thumb)
        public ImageView mAlbumThumb;

        @BindView(R.id.view_album_name)
        public TextView mAlbumName;

        @BindView(R.id.view_album_length)
        public TextView mAlbumLength;

        public ViewHolder(View view) {
            super(view);
            // Must run before applyFont, which works on the TextViews that this call assigns.
            ButterKnife.bind(this, view);
            FontUtil.applyFont(mAlbumName, "fonts/Libel-Suit.ttf");
            FontUtil.applyFont(mAlbumLength, "fonts/Libel-Suit.ttf");
        }
    }
}
