/*
 * Shows a three-tab media browser whose fragments each receive the media type from the launching
 * intent. The floating button acts according to the intent's action type. In the default mode, the
 * button launches the camera for photos. The captured photo goes to the image editor, and the
 * edited result goes to the share screen, with the steps chained through onActivityResult by
 * request codes 2 and 1. In collage mode (101), a selection fragment is added with the intent's
 * template, and the button returns the selected photos to the caller as posts.
 */
package com.welbenor.photoshow.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Image;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.views.fragments.FacebookFragment;
import com.welbenor.photoshow.views.fragments.GalleryFragment;
import com.welbenor.photoshow.views.fragments.InstagramFragment;
import com.welbenor.photoshow.views.fragments.PhotoSelectionFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaListActivity extends BaseActivity {

    @BindView(R.id.tabs_layout_media)
    TabLayout mTabs;
    @BindView(R.id.viewpager_media)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fab)
    FloatingActionButton mFabButton;
    @BindView(R.id.image_selection_container)
    View mImageSelectionView;

    /**
     * Created only when actionType is 101 and null otherwise. returnSelectedPhotos checks for that
     * null.
     */
    PhotoSelectionFragment photoSelectionFragment;
    // 100 lists photos, anything else videos
    private int mediaType;
    // 101 selects photos for a collage
    private int actionType = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // setup toolbar
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        FontUtil.applyFont(this);
        // Both extras default to 100, so an intent with no extras lists photos and uses the camera
        // button.
        mediaType = getIntent().getIntExtra("MEDIA_KEY", 100);
        actionType = getIntent().getIntExtra("ACTION_TYPE", 100);
        updateTitle();
        // setupWithViewPager creates one tab per adapter page. The pager therefore needs its
        // adapter first, and setupTabs must run afterwards, or getTabAt would find no tabs.
        setupViewPager();
        mTabs.setupWithViewPager(mViewPager);
        setupTabs();
        if (actionType == 101) {
            mImageSelectionView.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            photoSelectionFragment = new PhotoSelectionFragment();
            Bundle bundle = new Bundle();
            // The template is passed through unchanged; if the intent lacks it, the fragment
            // receives null under the key.
            bundle.putSerializable("COLLAGE_TEMPLATE_KEY", getIntent().getSerializableExtra("COLLAGE_TEMPLATE_KEY"));
            photoSelectionFragment.setArguments(bundle);
            transaction.add(R.id.image_selection_container, photoSelectionFragment);
            transaction.commit();
        }
        // Runs after actionType is read from the intent, which decides the icon.
        updateFabIcon();
    }

    void onNavigationClick(View view) {
        finish();
    }

    private void updateFabIcon() {
        // Any action type other than 100 or 101 keeps the icon set in the layout.
        if (actionType == 101) {
            // set icon done
            mFabButton.setImageResource(R.drawable.ic_done_white_24dp);
        } else if (actionType == 100) {
            // set icon camera
            mFabButton.setImageResource(R.drawable.ic_photo_camera_white_24dp);
        }
    }

    private void updateTitle() {
        // Any value other than 100 shows the video title.
        if (mediaType == 100) {
            setTitle(ResourceHelper.getString(R.string.all_photo));
        } else {
            setTitle(ResourceHelper.getString(R.string.all_video));
        }
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        // The camera opens only for photos in the default mode. Any other combination outside
        // collage mode does nothing; for example, mediaType 200 with actionType 100 matches
        // neither branch.
        if (mediaType == 100 && actionType == 100) {
            launchCamera();
        } else if (actionType == 101) {
            returnSelectedPhotos();
        }
    }

    /**
     * Null selections stay as null entries, so the result list keeps the same length and order as
     * the selection. Each post takes its path and image from the holder's text. Without the
     * fragment, an empty list is still returned with RESULT_OK.
     */
    private void returnSelectedPhotos() {
        // return selected photos
        ArrayList<Post> posts = new ArrayList<>();
        if (photoSelectionFragment != null) {
            for (TextHolder item : photoSelectionFragment.getSelectedPhotos()) {
                if (item == null) {
                    posts.add(null);
                } else {
                    Post post = new Post(item.getText(), new Image(item.getText()));
                    posts.add(post);
                }
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY", posts);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupTabs() {
        // tabs custom font
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText(getString(R.string.tab_gallery));
        FontUtil.applyFont(tabOne, "fonts/Libel-Suit.ttf");
        mTabs.getTabAt(0).setCustomView(tabOne);
        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText(getString(R.string.tab_facebook));
        FontUtil.applyFont(tabTwo, "fonts/Libel-Suit.ttf");
        mTabs.getTabAt(1).setCustomView(tabTwo);
        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabThree.setText(getString(R.string.tab_instagram));
        FontUtil.applyFont(tabThree, "fonts/Libel-Suit.ttf");
        mTabs.getTabAt(2).setCustomView(tabThree);
    }

    /**
     * Each fragment gets its own bundle carrying the media type. Pages are added in the order
     * gallery, Facebook, Instagram, which setupTabs relies on.
     */
    private void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        GalleryFragment fragGallery = new GalleryFragment();
        Bundle bundleGallery = new Bundle();
        bundleGallery.putInt("MEDIA_KEY", mediaType);
        fragGallery.setArguments(bundleGallery);
        FacebookFragment fragFacebook = new FacebookFragment();
        Bundle bundleFacebook = new Bundle();
        bundleFacebook.putInt("MEDIA_KEY", mediaType);
        fragFacebook.setArguments(bundleFacebook);
        InstagramFragment fragInstagram = new InstagramFragment();
        Bundle bundleInstagram = new Bundle();
        bundleInstagram.putInt("MEDIA_KEY", mediaType);
        fragInstagram.setArguments(bundleInstagram);
        adapter.addFragment(fragGallery, getString(R.string.tab_gallery));
        adapter.addFragment(fragFacebook, getString(R.string.tab_facebook));
        adapter.addFragment(fragInstagram, getString(R.string.tab_instagram));
        mViewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so
     * getPageTitle(i) belongs to getItem(i). A position outside the list throws an index error.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo taken by the camera
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // start editor activity
                final Uri inputUri = cameraOutputUri();
                AdobeImageIntent.Builder builder = new AdobeImageIntent.Builder(this);
                Intent intent = builder.setData(inputUri).build();
                // Request code 1 brings the editor's result back into this method.
                startActivityForResult(intent, 1);
            }
        }

        // image returned by the editor
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent i = new Intent(MediaListActivity.this, ShareActivity.class);
                Bundle extras = new Bundle();
                // The editor's output URI is copied under the same key into the share screen's
                // extras.
                extras.putParcelable("extra-output-uri", data.getParcelableExtra("extra-output-uri"));
                i.putExtras(extras);
                startActivity(i);
            }
        }
    }

    private void launchCamera() {
        // launch camera, which writes its photo to cameraOutputUri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri());
        // The write grant lets the camera app write to the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 2);
    }

    /**
     * The camera's photo, a file in the app's cache that the file provider shares with the camera.
     */
    private Uri cameraOutputUri() {
        // The authority must match the file provider declared as the package name plus
        // ".fileprovider". Every capture reuses camera.jpg, so each one overwrites the previous
        // photo.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                new File(getCacheDir(), "camera.jpg"));
    }

    /**
     * Returns a single post under its own key, unlike the list key used in collage mode, and
     * closes the screen.
     */
    public void returnSelectedPost(Post post) {
        Intent result = new Intent();
        result.putExtra("PHOTO_SELECTED_POST_KEY", post);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Returns the mode read in setupViews, or 100 before that runs.
     */
    public int getActionType() {
        return actionType;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
