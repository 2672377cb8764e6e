/*
 * Shows a logged-in user's Facebook albums, an album's photos, or videos in one RecyclerView,
 * swapping adapters and grid widths as the content changes. onCreateView binds views and builds an
 * AlbumPresenter over three use cases. initViews then either loads content at once or shows the
 * login panel. Results arrive through showAlbums, showPhotos and showVideos, which refill the
 * matching list and call setMode; mViewType holds the current mode and decides both the back
 * button and what goBack does. showOnly keeps one of the no-network, loading, list and empty views
 * visible, while the login panel is toggled on its own.
 */
package com.welbenor.photoshow.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.external.collage.azoft_collage.Image;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.helper.FacebookHelper;
import com.welbenor.photoshow.helper.FileUtils;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.presenter.AlbumPresenter;
import com.welbenor.photoshow.repository.CachedRepository;
import com.welbenor.photoshow.usecase.GetAlbumsUseCase;
import com.welbenor.photoshow.usecase.GetFoldersUseCase;
import com.welbenor.photoshow.usecase.GetPhotosUseCase;
import com.welbenor.photoshow.views.AlbumView;
import com.welbenor.photoshow.views.activities.MediaListActivity;
import com.welbenor.photoshow.views.activities.ShareActivity;
import com.welbenor.photoshow.views.adapters.AlbumAdapter;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.PhotoAdapter;
import com.welbenor.photoshow.views.adapters.VideoAdapter;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A fragment that lists the albums and photos of the user's Facebook account
 */
public class FacebookFragment extends BaseMediaFragment
        implements ClickableAdapter.AdapterClickListener, AlbumView {


    @BindView(R.id.facebook_rootview)
    View mFacebookRootView;

    @BindView(R.id.recycler_media)
    RecyclerView mRecyclerView;

    @BindView(R.id.button_login_fb)
    Button mBtnLogin;

    @BindView(R.id.view_loading)
    View mViewLoading;

    @BindView(R.id.fabBack)
    FloatingActionButton mBackBtn;

    @BindView(R.id.view_no_network)
    View mViewNoNetwork;

    @BindView(R.id.view_empty_media)
    View mViewEmpty;

    @BindView(R.id.textview_no_network)
    TextView mTextViewNoNetwork;

    @BindView(R.id.textview_empty_entry)
    TextView mTextViewEmptyEntry;

    @BindView(R.id.rootview)
    View mRootView;

    private AlbumPresenter mPresenter;

    /**
     * Set in onCreateView from MainApplication.getInstance() and handed to the three adapters in
     * initViews.
     */
    private Context mContext;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them mPosition is left as it was, and loadContent
        // compares it against 100 to choose albums or videos.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("MEDIA_KEY");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_facebook, container, false);
        mContext = MainApplication.getInstance();
        // Binding must come before initViews, which reads and changes these bound fields.
        ButterKnife.bind(this, root);
        // The presenter has to exist before initViews, which asks it whether the user is already
        // logged in.
        initPresenter();
        initViews();
        return root;
    }

    private void initViews() {
        // Every panel starts hidden; the login check below then reveals either the login panel or
        // the list.
        mFacebookRootView.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.GONE);
        mViewNoNetwork.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.GONE);
        FontUtil.applyFont(mTextViewEmptyEntry, "fonts/Libel-Suit.ttf");
        FontUtil.applyFont(mTextViewNoNetwork, "fonts/Libel-Suit.ttf");
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The three adapters are built once here with this fragment as their click listener;
        // setMode later picks which one the list shows.
        mPhotoAlbumAdapter = new AlbumAdapter(mContext, mPhotoAlbums, 1);
        mPhotoAlbumAdapter.setListener(this);
        mPhotoAdapter = new PhotoAdapter(mContext, mPhotos);
        mPhotoAdapter.setListener(this);
        mVideoAdapter = new VideoAdapter(mContext, mVideos);
        mVideoAdapter.setListener(this);
        // When already logged in the login panel is skipped and content loads at once;
        // otherwise the user must log in first.
        if (mPresenter.isLoggedIn()) {
            mFacebookRootView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            loadContent();
        } else {
            mFacebookRootView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initPresenter() {
        mPresenter = new AlbumPresenter(new GetAlbumsUseCase(new CachedRepository()),
                new GetPhotosUseCase(new CachedRepository()),
                new GetFoldersUseCase(new CachedRepository()));
        mPresenter.attachView(this);
    }

    public void loadContent() {
        // Offline, only the no-network view stays visible and a snackbar offers a retry that calls
        // this method again.
        if (!FileUtils.isNetworkAvailable()) {
            showOnly(mViewNoNetwork);
            showNoNetworkSnackbar();
        } else {
            // The loading view is not hidden here; showOnly, reached from the show methods, hides
            // it.
            mViewLoading.setVisibility(View.VISIBLE);
            // Position 100 loads the album list; any other position loads the videos, with a null
            // folder.
            if (mPosition == 100) {
                mPresenter.loadAlbums();
            } else {
                mPresenter.loadVideos(null);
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
    public void onItemClick(RecyclerView.Adapter sender, Object item, int position) {
        // The sender is compared by reference with each adapter; a sender matching none of the
        // three is ignored.
        if (sender == mPhotoAlbumAdapter) {
            onAlbumClicked(item);
        } else if (sender == mPhotoAdapter) {
            onPhotoClicked(item);
        } else if (sender == mVideoAdapter) {
            onVideoClicked(item);
        }
    }

    private void onVideoClicked(Object item) {
        // video clicks are ignored
    }

    /**
     * The handling depends on the parent activity's action type: 100 opens the photo in the image
     * editor, 101 records the photo as selected, and 102 returns it as a
     * post built from the item's text; other types are ignored.
     */
    private void onPhotoClicked(Object item) {
        // The casts assume photo items are TextHolder instances and the host activity is a
        // MediaListActivity; anything else throws ClassCastException.
        TextHolder photoItem = (TextHolder) item;
        MediaListActivity parent = (MediaListActivity) getActivity();
        if (parent.getActionType() == 100) {
            openInImageEditor(photoItem);
        } else if (parent.getActionType() == 101) {
            mPresenter.onPhotoSelected(item);

        }
        else if (parent.getActionType() == 102) {
            // For type 102 the item's text is used twice: as the Image argument and as the first
            // argument of the Post.
            Image image = new Image(photoItem.getText());
            Post post = new Post(photoItem.getText(), image);
            parent.returnSelectedPost(post);
        }
    }

    /**
     * Called when an album is clicked
     *
     * @param item the corresponding {@link LabeledItem}
     */
    private void onAlbumClicked(Object item) {
        LabeledItem albumItem = (LabeledItem) item;
        // Offline handling matches loadContent; otherwise the album's title is what the presenter
        // receives to load that album's photos.
        if (!FileUtils.isNetworkAvailable()) {
            showOnly(mViewNoNetwork);
            showNoNetworkSnackbar();
        } else {
            mViewLoading.setVisibility(View.VISIBLE);
            mPresenter.loadPhotos(albumItem.getTitle());
        }
    }

    @Override
    public void showAlbums(ArrayList<LabeledItem> albums) {
        // An empty result shows the empty view but keeps the old list contents and mViewType, so
        // the back button and goBack still act on the previous mode.
        if (albums.size() == 0) {
            showOnly(mViewEmpty);
        } else {
            mPhotoAlbums.clear();
            mPhotoAlbums.addAll(albums);
            // Mode 2 is the album grid; setMode switches the list to it.
            setMode(2);
        }
    }


    @Override
    public void showPhotos(ArrayList<TextHolder> photos) {
        if (photos.size() == 0) {
            showOnly(mViewEmpty);
        } else {
            mPhotos.clear();
            mPhotos.addAll(photos);
            setMode(3);
        }
    }

    @Override
    public void showVideos(ArrayList<VideoItem> videoItems) {
        if (videoItems.size() == 0) {
            showOnly(mViewEmpty);
        } else {
            mVideos.clear();
            mVideos.addAll(videoItems);
            setMode(4);
        }
    }


    /**
     * Applies a display mode. For example, setMode(3) stores 3 in mViewType, shows only the list
     * with a fade, sets a three-column grid with the photo adapter, and shows the back button.
     * Modes 2 and 4 use two columns with the album and video adapters; any other value only
     * changes visibility and hides the back button.
     */
    private void setMode(int mode) {
        mViewType = mode;
        showOnly(mRecyclerView);
        applyFadeAnimation(mRecyclerView);
        switch (mViewType) {
            case 2:
                // A new GridLayoutManager is made on each switch because the column count differs
                // between modes.
                mRecyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(), 2));
                mRecyclerView.setAdapter(mPhotoAlbumAdapter);
                mPhotoAlbumAdapter.notifyDataSetChanged();
                break;
            case 3:
                mRecyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(), 3));
                mRecyclerView.setAdapter(mPhotoAdapter);
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case 4:
                mRecyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(), 2));
                mRecyclerView.setAdapter(mVideoAdapter);
                mVideoAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // Must follow the mViewType assignment, since the button's visibility is read from it.
        updateBackButton();
    }

    @Override
    public void onSuccess() {
        // After a successful login the panel is swapped for the list and albums are requested
        // directly. This skips the network check, loading view and mPosition test that loadContent
        // applies.
        mFacebookRootView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mPresenter.loadAlbums();
    }

    @OnClick(R.id.button_login_fb)
    public void onFacebookLoginClick() {
        // The Facebook SDK login is started with the user_photos read permission before the
        // presenter is told; the login outcome comes back through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_photos"));
        mPresenter.login();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code is passed to the callback manager held by FacebookHelper,
        // which handles the Facebook login result.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            FacebookHelper.getInstance().getCallbackManager().onActivityResult(requestCode,
                    resultCode, data);
        }
        // Request code 1 with RESULT_OK forwards the result's output URI to ShareActivity under
        // the same extra key; other results are not acted on here.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            // Start share activity with the exported file
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("EXPORT_TYPE_KEY", 100);
            extras.putParcelable("extra-output-uri", data.getParcelableExtra("extra-output-uri"));
            intent.putExtras(extras);
            startActivity(intent);
        }
    }




    private void updateBackButton() {
        // Only the photo grid (mode 3) has a level above it, so only there is the back button
        // shown.
        if (mViewType == 3) {
            mBackBtn.show();
        } else {
            mBackBtn.hide();
        }
    }



    @OnClick(R.id.fabBack)
    public void back() {
        goBack();
    }

    private void goBack() {
        // From photos (mode 3) it returns to the album grid by setMode(2), which redisplays
        // mPhotoAlbums as last loaded without asking the presenter again; other modes do nothing.
        switch (mViewType) {
            case 3:
                setMode(2);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the four state views and then shows the requested one; mFacebookRootView is not
     * touched.
     */
    private void showOnly(View toShow) {
        mViewNoNetwork.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.GONE);
        toShow.setVisibility(View.VISIBLE);
    }

    private void showNoNetworkSnackbar() {
        // The indefinite snackbar, anchored on mRootView, stays until dismissed or until its
        // action calls onRetryClicked.
        Snackbar.make(mRootView,
                getString(R.string.all_network_unavailable),
                Snackbar.LENGTH_INDEFINITE).setAction("GO ONLINE",
                this::onRetryClicked).show();
    }

    private void onRetryClicked(View v) {
        // Retry reruns the whole of loadContent, network check included, so a retry while still
        // offline shows the snackbar again.
        loadContent();
    }


}
