/*
 * Reads image and video albums and their contents from the Android MediaStore on both the external
 * and internal volumes. The album methods group one volume's rows by bucket and, for each bucket,
 * call a count method that queries both volumes by bucket display name. The per-bucket list
 * methods run one selection on the external volume and then the internal one, appending results in
 * that order, each newest first by DATE_TAKEN. The projection and Uri constants fit the album
 * methods' projection and mediaUri arguments.
 */
package com.welbenor.photoshow.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public class MediaStoreHelper {
    /**
     * The first two columns are bucket id and bucket name, which the grouping selection refers to
     * by position as 1 and 2; the fourth is the internal volume's content URI wrapped in double
     * quotes.
     */
    public static final String[] internalImageProjection = {
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            "\"" + MediaStore.Images.Media.INTERNAL_CONTENT_URI + "\""
    };

    /**
     * Same layout as internalImageProjection but naming the external volume's URI, so positions 1
     * and 2 still mean bucket id and bucket name.
     */
    public static final String[] externalImageProjection = {
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            "\"" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "\""
    };

    /**
     * Video counterpart of the image projections, keeping the column order the grouping relies on.
     */
    public static final String[] internalVideoProjection = {
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            "\"" + MediaStore.Video.Media.INTERNAL_CONTENT_URI + "\""
    };

    public static final String[] externalVideoProjection = {
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            "\"" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "\""
    };

    /**
     * The count and list methods query both volumes through these Uris whatever mediaUri the album
     * methods were given.
     */
    public static final Uri externalImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri internalImageUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
    public static final Uri externalVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public static final Uri internalVideoUri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;

    public static ArrayList<LabeledItem> getImageAlbums(Context context, Uri mediaUri, String[] projection) {
        ArrayList<LabeledItem> albums = new ArrayList<>();

        // Closes the WHERE clause early to group the rows by bucket
        String selection = "1) GROUP BY 1,(2";

        // With the parentheses the resolver puts around a selection, the statement reads WHERE (1)
        // GROUP BY 1,(2), matching every row and grouping by bucket id and name; MAX(datetaken)
        // DESC then puts the bucket with the most recent photo first.
        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                projection,
                selection,
                null,
                "MAX(datetaken) DESC");

        if (cursor != null) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {

                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                // The cover is the DATA path of whichever row the grouped result returns for the
                // bucket.
                int coverImage = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

                String bucketName = cursor.getString(bucketNameColumn);
                String image = cursor.getString(coverImage);

                // Costs two more queries per bucket; because counting is by display name across
                // both volumes, buckets sharing a name get the same combined count.
                int mediaCount = countImagesInBucket(context, bucketName);
                LabeledItem media = new LabeledItem(bucketName, mediaCount, image);
                albums.add(media);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return albums;
    }

    /**
     * The bucket is matched by BUCKET_DISPLAY_NAME, not BUCKET_ID; the result is
     * external plus internal matches.
     */
    public static int countImagesInBucket(Context context, String bucketName) {
        int out = 0;
        int outerCount = 0;
        int innerCount = 0;

        // The name is a bound argument, so a bucket name containing quotes needs no escaping.
        String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?";
        String[] selectionArgs = {bucketName};

        // outer query
        Cursor cursor = context.getContentResolver().query(
                externalImageUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        // No matches gives getCount zero and leaves that count at zero; for example 12 external
        // rows and 3 internal rows return 15.
        if (cursor.getCount() > 0) {
            outerCount = cursor.getCount();
        }
        cursor.close();

        // inner query
        cursor = context.getContentResolver().query(
                internalImageUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        if (cursor.getCount() > 0) {
            innerCount = cursor.getCount();
        }
        cursor.close();

        out = innerCount + outerCount;
        return out;
    }

    public static ArrayList<TextHolder> getImagesInBucket(Context context, String bucketName) {
        ArrayList<TextHolder> medias = new ArrayList<>();

        String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?";
        String[] selectionArgs = {bucketName};
        Cursor cursor;

        // outer query
        cursor = context.getContentResolver().query(
                externalImageUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        // Rows are read first to last, so external images come first, newest first, then internal
        // ones in the same order.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                // Each item holds only the file path from the DATA column.
                TextHolder media = new TextHolder(path);
                medias.add(media);
                cursor.moveToNext();
            }
        }

        cursor.close();

        // inner query
        cursor = context.getContentResolver().query(
                internalImageUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {

                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                TextHolder media = new TextHolder(path);
                medias.add(media);
                cursor.moveToNext();
            }
        }

        cursor.close();

        return medias;

    }

    /**
     * Video version of countImagesInBucket: sums the rows matching the display name in the
     * external and internal video tables.
     */
    public static int countVideosInBucket(Context context, String bucketName) {
        int out = 0;
        int innerCount = 0;
        int outerCount = 0;

        String selection = MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + " = ?";
        String[] selectionArgs = {bucketName};

        // outer query
        Cursor cursor = context.getContentResolver().query(
                externalVideoUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

        if (cursor.getCount() > 0) {
            outerCount = cursor.getCount();
        }
        cursor.close();

        // inner query
        cursor = context.getContentResolver().query(
                internalVideoUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

        if (cursor.getCount() > 0) {
            innerCount = cursor.getCount();
        }
        cursor.close();

        out = innerCount + outerCount;
        return out;
    }


    public static ArrayList<LabeledItem> getVideoAlbums(Context context, Uri mediaUri, String[] projection) {
        ArrayList<LabeledItem> albums = new ArrayList<>();


        // Closes the WHERE clause early to group the rows by bucket
        String selection = "1) GROUP BY 1,(2";

        // Same grouping selection as getImageAlbums, giving one row per video bucket, ordered by
        // the newest datetaken in each bucket.
        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                projection,
                selection,
                null,
                "MAX(datetaken) DESC");

        if (cursor != null) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {

                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                String path = cursor.getString(dataColumn);

                String cover = path.substring(0, path.lastIndexOf(File.separator));

                String bucketName = cursor.getString(bucketNameColumn);

                int mediaCount = countVideosInBucket(context, bucketName);
                // The item's cover is the video file path itself, and its count comes from
                // countVideosInBucket.
                LabeledItem media = new LabeledItem(bucketName, mediaCount, path);
                albums.add(media);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return albums;
    }

    public static ArrayList<VideoItem> getVideosInBucket(Context context, String bucketName) {
        ArrayList<VideoItem> medias = new ArrayList<>();

        String selection = MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + " = ?";
        String[] selectionArgs = {bucketName};
        Cursor cursor;

        // outer query
        cursor = context.getContentResolver().query(
                externalVideoUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {

                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));

                // The item gets the file path and display name, with null where parseVideos passes
                // a thumbnail URL.
                medias.add(new VideoItem(path, name, null));

                cursor.moveToNext();
            }
        }

        cursor.close();

        // inner query
        cursor = context.getContentResolver().query(
                internalVideoUri,
                null,
                selection,
                selectionArgs,
                MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

        // Internal-volume videos are appended after all external ones.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {

                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));

                medias.add(new VideoItem(path, name, null));

                cursor.moveToNext();
            }
        }

        cursor.close();

        return medias;

    }

}
