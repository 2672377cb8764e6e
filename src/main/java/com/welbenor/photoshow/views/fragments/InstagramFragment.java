/*
 * Lets the user log in to Instagram, then loads either photos or videos and shows them in a grid,
 * switching between loading, empty and no-network panels. onCreate reads the media type, and
 * onCreateView binds the views and creates the presenter before setupViews decides between the
 * login panel and loadContent. The presenter answers through onPhotosLoaded or onVideosLoaded,
 * which refill the base-class lists and call showViewType. Tapping a photo opens the editor, and
 * the editor's result is forwarded to ShareActivity. A login result stores the token and starts
 * loading.
 */
package com.welbenor.photoshow.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.helper.FileUtils;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.data.instagram.InstagramRepository;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.presenter.PhotoPickerPresenter;
import com.welbenor.photoshow.repository.StubRepository;
import com.welbenor.photoshow.usecase.GetFoldersUseCase;
import com.welbenor.photoshow.usecase.GetPhotosUseCase;
import com.welbenor.photoshow.views.PhotoFolderView;
import com.welbenor.photoshow.views.activities.InstagramAuthActivity;
import com.welbenor.photoshow.views.activities.ShareActivity;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.PhotoAdapter;
import com.welbenor.photoshow.views.adapters.VideoAdapter;

import java.util.ArrayList;

/**
 * Shows Instagram media in a grid once the user has logged in. It asks for login first only when
 * the presenter reports no access token. Results come back from two activities: request code 1 is the
 * image editor and request code 100 is the Instagram login.
 */
public class InstagramFragment extends BaseMediaFragment implements ClickableAdapter.AdapterClickListener, PhotoFolderView {

    @BindView(R.id.button_login_instagram)
    Button btnLoginInstagram;

    @BindView(R.id.instagram_rootview)
    View mInstagramRootView;

    @BindView(R.id.recycler_media)
    RecyclerView mRecyclerView;

    @BindView(R.id.view_loading)
    View mViewLoading;

    @BindView(R.id.view_empty_media)
    View mViewEmpty;

    @BindView(R.id.view_no_network)
    View mViewNoNetwork;

    @BindView(R.id.textview_no_network)
    TextView mTextViewNoNetwork;

    @BindView(R.id.textview_empty_entry)
    TextView mTextViewEmptyEntry;

    @BindView(R.id.rootview)
    View mRootView;

    /**
     * Created in onCreateView; onStart and onStop forward to it, which relies on the view having
     * been created before the fragment starts.
     */
    private PhotoPickerPresenter mPresenter;

    private int mMediaType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A value of 100 makes loadContent load the photos instead of the videos. With no
            // arguments the type stays 0, which loads the videos.
            mMediaType = getArguments().getInt("MEDIA_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagram, container, false);
        ButterKnife.bind(this, view);
        // The presenter has to exist before setupViews, since setupViews calls
        // mPresenter.hasAccessToken().
        initPresenter();
        setupViews();
        return view;
    }

    private void setupViews() {
        // Every panel is hidden first, so only the access-token branch below decides what becomes
        // visible.
        mInstagramRootView.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.GONE);
        mViewNoNetwork.setVisibility(View.GONE);
        FontUtil.applyFont(mTextViewEmptyEntry, "fonts/Libel-Suit.ttf");
        FontUtil.applyFont(mTextViewNoNetwork, "fonts/Libel-Suit.ttf");
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This first three-column layout is replaced each time showViewType runs.
        mRecyclerView.setLayoutManager(
                new GridLayoutManager(MainApplication.getInstance(), 3));
        // The adapters wrap the inherited lists, so the load callbacks update them by clearing and
        // refilling those lists, followed by notifyDataSetChanged. No adapter is attached to the
        // RecyclerView until showViewType.
        mPhotoAdapter = new PhotoAdapter(MainApplication.getInstance(), mPhotos);
        mPhotoAdapter.setListener(this);
        mVideoAdapter = new VideoAdapter(MainApplication.getInstance(), mVideos);
        mVideoAdapter.setListener(this);

        // With an access token stored the login panel is skipped and loading starts right away.
        // Otherwise only the login panel is shown.
        if (mPresenter.hasAccessToken()) {
            mInstagramRootView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            loadContent();
        } else {
            mInstagramRootView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initPresenter() {
        mPresenter = new PhotoPickerPresenter(new GetPhotosUseCase(new StubRepository()),
                new GetFoldersUseCase(new StubRepository()));
        // Attaching makes this fragment the PhotoFolderView that receives the load callbacks.
        mPresenter.attachView(this);
    }

    private void loadContent() {
        // Without a network, only the offline panel is shown, together with a snackbar whose
        // action calls loadContent again.
        if (!FileUtils.isNetworkAvailable()) {
            showOnly(mViewNoNetwork);
            showNetworkError();
        } else {
            // The loading panel stays up until a callback hides it through showViewType or
            // showOnly.
            mViewLoading.setVisibility(View.VISIBLE);
            // Media type 100 loads the photos, and every other value the videos. The results
            // arrive later through onPhotosLoaded or onVideosLoaded.
            if (mMediaType == 100) {
                mPresenter.loadPhotos();
            } else {
                mPresenter.loadVideos();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter listAdapter, Object item, int position) {
        // Adapters are matched by identity. Taps on video items are ignored.
        if (listAdapter == mPhotoAdapter) {
            onItemSelected(item);
        } else if (listAdapter == mVideoAdapter) {
        }
    }

    private void onItemSelected(Object item) {
        // Relies on the photo adapter's items being TextHolder instances.
        openInImageEditor((TextHolder) item);
    }

    // 3 shows the photo grid, 4 the video grid
    private void showViewType(int toViewType) {
        mViewType = toViewType;
        mViewNoNetwork.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mViewEmpty.setVisibility(View.GONE);
        // The fade starts before the adapter and layout manager are swapped, so the swap is
        // animated. A value other than 3 or 4 still hides the panels and shows the RecyclerView,
        // but leaves its adapter unchanged.
        applyFadeAnimation(mRecyclerView);
        switch (mViewType) {
            case 3:
                // Photos use three columns and videos two, each with a new layout manager.
                mRecyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(),
                        3));
                mRecyclerView.setAdapter(mPhotoAdapter);
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case 4:
                mRecyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(),
                        2));
                mRecyclerView.setAdapter(mVideoAdapter);
                mVideoAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPhotosLoaded(ArrayList<TextHolder> photos) {
        // An empty result shows only the empty panel and leaves the previously loaded mPhotos
        // untouched.
        if (photos.size() == 0) {
            showOnly(mViewEmpty);
        } else {
            // The list is refilled in place rather than replaced, because mPhotoAdapter holds this
            // same list object.
            mPhotos.clear();
            mPhotos.addAll(photos);
            showViewType(3);
        }
    }

    @Override
    public void onVideosLoaded(ArrayList<VideoItem> videos) {
        // As with photos, an empty result keeps the previous mVideos and shows the empty panel.
        if (videos.size() == 0) {
            showOnly(mViewEmpty);
        } else {
            mVideos.clear();
            mVideos.addAll(videos);
            showViewType(4);
        }
    }

    @OnClick(R.id.button_login_instagram)
    public void onInstagramLogin() {
        Intent intent = new Intent(getActivity(), InstagramAuthActivity.class);
        // Request code 100 is matched in onActivityResult to receive the token.
        startActivityForResult(intent, 100);
    }

    /**
     * Only these four state views are toggled; the login panel keeps its current visibility.
     */
    private void showOnly(View view) {
        mViewNoNetwork.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, a result other than RESULT_OK, or null data fall
        // through without any action.
        super.onActivityResult(requestCode, resultCode, data);

        // Check back from screen image editor
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK && data != null) {
            // Send image to Share screen
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            Bundle bundle = new Bundle();
            // The editor's output URI is copied under the same key, with export type 100, into the
            // extras for the share screen.
            bundle.putInt("EXPORT_TYPE_KEY", 100);
            bundle.putParcelable("extra-output-uri",
                    data.getParcelableExtra("extra-output-uri"));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.debug("Got instagram token");
            // The token goes both to preferences and to the repository singleton. After that the
            // login panel is hidden and loading starts, as on a start with a token already stored.
            String token = data.getStringExtra("INSTAGRAM_EXTRA_ACCESS_TOKEN");
            PreferenceHelper.putString("INSTAGRAM_ACCESS_TOKEN_KEY", token);
            InstagramRepository.getInstance().setAccessToken(token);
            mInstagramRootView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            loadContent();
        }
    }

    private void showNetworkError() {
        String message = getString(R.string.all_network_unavailable);
        // An indefinite snackbar stays until the user acts on it or dismisses it.
        Snackbar.make(mRootView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("GO ONLINE", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRetry(view);
                    }
                })
                .show();
    }

    private void onRetry(View view) {
        // A retry repeats the whole loadContent, including the network check, so a second failure
        // shows another snackbar.
        loadContent();
    }
}
