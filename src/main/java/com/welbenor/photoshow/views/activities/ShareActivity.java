/*
 * Shows a finished picture and sends it to one of four share targets laid out in a two-column
 * grid. onCreate inflates and binds the views, sets up the ad banner, creates the ShareHelper and
 * then builds the views. Building the views fills the grid and resolves photoUri before Glide
 * loads the preview. A tap on a grid item goes through onItemClick to the matching ShareHelper
 * method. Every share method reads photoUri, which can stay null.
 */
package com.welbenor.photoshow.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.helper.AdHelper;
import com.welbenor.photoshow.helper.FileUtils;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.model.ShareItem;
import com.welbenor.photoshow.presenter.ShareHelper;
import com.welbenor.photoshow.views.ProgressView;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.ShareAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ShareActivity extends BaseActivity implements ClickableAdapter.AdapterClickListener, ProgressView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView_social)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_output)
    ImageView mImageOutput;

    @BindView(R.id.share_shareto)
    TextView mShareTo;

    @BindView(R.id.admob_banner_rootview)
    View mAdRootview;

    @BindView(R.id.adView_banner)
    AdView mAdBanner;

    private ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
    private ClickableAdapter shareAdapter;
    private ShareHelper shareHelper;

    /**
     * Set only by initPhotoUri: either the newest picture after it is moved, or the intent's
     * output-uri extra.
     */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just inflated; every later step uses the bound fields.
        ButterKnife.bind(this);

        setupAds();
        initShareHelper();
        setupViews();
    }

    private void setupAds() {
        // When offline, the whole banner container is hidden and no ad is requested; when online,
        // both the container and the banner are shown before the load.
        if (!FileUtils.isNetworkAvailable()) {
            mAdRootview.setVisibility(View.GONE);
        } else {
            mAdRootview.setVisibility(View.VISIBLE);
            mAdBanner.setVisibility(View.VISIBLE);
            AdHelper.loadAd(mAdBanner, false);
        }
    }

    private void setupViews() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        mToolbar.setNavigationOnClickListener(ShareClickListener.create(this));
        FontUtil.init(ShareActivity.this);
        FontUtil.applyFont(mShareTo, "fonts/Libel-Suit.ttf");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shareAdapter = new ShareAdapter(shareItems);
        shareAdapter.setListener(this);
        mRecyclerView.setAdapter(shareAdapter);
        populateShareItems();
        initPhotoUri();
        // Depends on initPhotoUri having run on the line before. thumbnail(0.5F) first shows a
        // half-size copy while the full picture loads, and the ALL strategy keeps both the source
        // and the result in the disk cache.
        Glide.with(this).load(photoUri).thumbnail(0.5F).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageOutput);
    }

    void onNavigationClick(View view) {
       finish();
    }

    private void initPhotoUri() {
        Intent intent = getIntent();
        // Only an EXPORT_TYPE_KEY extra equal to 100 takes the move-newest-picture branch. A
        // missing key, or another value such as 101, falls to the else branch.
        if (intent.hasExtra("EXPORT_TYPE_KEY") && intent.getIntExtra("EXPORT_TYPE_KEY", 100) == 100) {
            String newFileName = FileUtils.getOutputPath();
            // Takes the newest file under the public Pictures directory. If there is none, or the
            // save folder cannot be made, photoUri stays null.
            File lastFile = FileUtils.getLatestFile(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES);
            if (lastFile != null && newFileName != null) {
                // Move the newest picture to the output path and rescan both paths
                String path = lastFile.getPath();
                FileUtils.renameFile(path, newFileName);
                // The file Uri is built from the target path, so it points at the moved picture
                // rather than its old location.
                photoUri = Uri.fromFile(new File(newFileName));

                // Scanning the old path lets the media index drop the moved file, and scanning the
                // new one adds it. A null mime-type array lets the scanner infer types from the
                // files, and each path's result is logged.
                MediaScannerConnection.scanFile(MainApplication.getInstance(), new String[]{path, newFileName}, null, ScanCompletedListener.getInstance());
            }
        } else {
            // getParcelableExtra returns null when the extra is absent, which leaves photoUri
            // null.
            photoUri = intent.getParcelableExtra("extra-output-uri");
        }
    }

    static void logScanResult(String path, Uri uri) {
        Logger.debug("Scan completed: " + path + ", uri: " + uri);
    }

    private void populateShareItems() {
        // The three arrays are read in parallel, so item i takes the i-th icon, title and colour;
        // for example, i = 1 gives Instagram's three. The loop runs over the title count, so all
        // three arrays must have the same length.
        int[] iconResIds = {R.drawable.facebook_share, R.drawable.instagram_share, R.drawable.mail_share, R.drawable.more_share};
        int[] titleResIds = {R.string.share_facebook, R.string.share_instagram, R.string.share_email, R.string.share_more};
        int[] bgColorResIds = {R.color.bg_facebook, R.color.bg_instagram, R.color.bg_google, R.color.bg_more};
        for (int i = 0; i<titleResIds.length; i++) {
            shareItems.add(new ShareItem(iconResIds[i], titleResIds[i], bgColorResIds[i]));
        }
        shareAdapter.notifyDataSetChanged();
    }

    private void initShareHelper() {
        shareHelper = new ShareHelper();
        // The helper keeps this activity as its view, and item taps are routed to the helper
        // rather than straight to the share methods below.
        shareHelper.setView(this);
    }

    @Override
    public void shareToFacebook() {
        // The picture is passed to the Facebook share dialog as an image URL, and AUTOMATIC mode
        // lets the SDK choose how to present the dialog.
        SharePhoto photo = new SharePhoto.Builder().setImageUrl(photoUri).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public void shareToInstagram() {
        PackageManager packageManager  = getPackageManager();
        // A null launch intent means Instagram is not installed, so the else branch opens its
        // store page instead. Otherwise the picture is sent directly to the Instagram package as a
        // JPEG.
        Intent i = packageManager.getLaunchIntentForPackage("com.instagram.android");
        if (i != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.putExtra(Intent.EXTRA_STREAM, photoUri);
            share.setType("image/jpeg");
            startActivity(share);
        } else {
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            playStoreIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
            startActivity(playStoreIntent);
        }
    }

    @Override
    public void shareByEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type narrows the chooser to mail apps. If no app can take the intent, the
        // exception is caught and a toast is shown instead.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content_email));
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ShareActivity.this, R.string.share_no_email_client, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void shareToMore() {
        shareToSystemChooser();
    }

    public void shareToSystemChooser() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    @Override
    public void onItemClick(RecyclerView.Adapter sender, Object item, int position) {
        // Dispatches on the title resource id set in populateShareItems. The cast expects each
        // item to be a ShareItem, and an id that matches no case does nothing.
        switch (((ShareItem) item).getTitleResId()) {
            case R.string.share_facebook:
                shareHelper.shareToFacebook();
                break;
            case R.string.share_instagram:
                shareHelper.shareToInstagram();
                break;
            case R.string.share_email:
                shareHelper.shareByEmail();
                break;
            case R.string.share_more:
                shareHelper.shareToMore();
                break;
        }
    }
}
