/*
 * Lets the user browse photo or video albums, and then the items of one album, in a single list
 * driven by a PhotoListPresenter. onCreateView binds the views, creates the presenter, wraps the
 * four inherited lists in adapters and asks for the first album list. The presenter answers
 * through the display methods, which refill the matching list and switch the view mode. Clicking
 * an album asks the presenter for its items, and the back button switches from items back to the
 * album list. showOnly keeps the loading, empty and list views mutually exclusive.
 */
package com.welbenor.photoshow.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.external.collage.azoft_collage.Image;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.presenter.PhotoListPresenter;
import com.welbenor.photoshow.repository.LocalRepository;
import com.welbenor.photoshow.usecase.GetAlbumsUseCase;
import com.welbenor.photoshow.usecase.GetFeaturedUseCase;
import com.welbenor.photoshow.usecase.GetFoldersUseCase;
import com.welbenor.photoshow.usecase.GetPhotosUseCase;
import com.welbenor.photoshow.views.PhotoListView;
import com.welbenor.photoshow.views.activities.MediaListActivity;
import com.welbenor.photoshow.views.activities.ShareActivity;
import com.welbenor.photoshow.views.adapters.AlbumAdapter;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.PhotoAdapter;
import com.welbenor.photoshow.views.adapters.VideoAdapter;

import java.util.ArrayList;

/**
 * Shows one of four lists in a single RecyclerView, chosen by mViewType: 1 video albums, 2 photo
 * albums, 3 photos, 4 videos. Each kind keeps its own adapter and backing list.
 */
public class GalleryFragment extends BaseMediaFragment
        implements ClickableAdapter.AdapterClickListener, PhotoListView {

    @BindView(R.id.recycler_media)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_empty_media)
    View mEmptyView;
    @BindView(R.id.view_loading)
    View mViewLoading;
    private PhotoListPresenter presenter;
    @BindView(R.id.fabBack)
    FloatingActionButton mBackBtn;
    @BindView(R.id.textview_empty_entry)
    TextView mTextViewEmptyEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mPosition keeps its inherited value, and loadMedia treats any
            // value other than 100 as the video-album case.
            mPosition = getArguments().getInt("MEDIA_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter must exist before setupViews runs, because setupViews ends in loadMedia,
        // which calls into it.
        initPresenter();
        setupViews();
        return rootView;
    }

    private void setupViews() {
        mEmptyView.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.GONE);
        FontUtil.applyFont(mTextViewEmptyEntry, "fonts/Libel-Suit.ttf");
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The two album adapters differ only in their last argument: 2 for video albums and 1 for
        // photo albums.
        mVideoAlbumAdapter = new AlbumAdapter(
                MainApplication.getInstance(), mVideoAlbums, 2);
        mVideoAlbumAdapter.setListener(this);
        mVideoAdapter = new VideoAdapter(
                MainApplication.getInstance(), mVideos);
        mVideoAdapter.setListener(this);
        mPhotoAlbumAdapter = new AlbumAdapter(
                MainApplication.getInstance(), mPhotoAlbums, 1);
        mPhotoAlbumAdapter.setListener(this);
        mPhotoAdapter = new PhotoAdapter(
                MainApplication.getInstance(), mPhotos);
        mPhotoAdapter.setListener(this);
        // Emptying the lists here means a recreated view starts with no leftover items before the
        // new load answers.
        mVideoAlbums.clear();
        mVideos.clear();
        mPhotoAlbums.clear();
        mPhotos.clear();
        loadMedia();
    }

    private void initPresenter() {
        presenter = new PhotoListPresenter(
                new GetFeaturedUseCase(new LocalRepository()),
                new GetFoldersUseCase(new LocalRepository()),
                new GetAlbumsUseCase(new LocalRepository()),
                new GetPhotosUseCase(new LocalRepository()));
        // attachView gives the presenter this fragment as the PhotoListView that receives the
        // display callbacks.
        presenter.attachView(this);
    }

    private void loadMedia() {
        // The loading view stays visible until a display method answers and showOnly hides it.
        mViewLoading.setVisibility(View.VISIBLE);
        // A value of 100 lists the photo albums. Any other value lists the video albums.
        if (mPosition == 100) {
            presenter.loadPhotoAlbums();
        } else {
            presenter.loadVideoAlbums();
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
    public void displayVideoAlbums(ArrayList<LabeledItem> items) {
        // An empty result shows the empty view but keeps the previous list contents and mViewType,
        // so the back button keeps its last state.
        if (items.size() == 0) {
            showOnly(mEmptyView);
        } else {
            // Clearing before adding keeps the list equal to the latest result, and mode 1 then
            // attaches the video-album adapter.
            mVideoAlbums.clear();
            mVideoAlbums.addAll(items);
            setViewMode(1);
        }
    }

    @Override
    public void displayPhotoAlbums(ArrayList<LabeledItem> items) {
        if (items.size() == 0) {
            showOnly(mEmptyView);
        } else {
            mPhotoAlbums.clear();
            mPhotoAlbums.addAll(items);
            setViewMode(2);
        }
    }

    @Override
    public void displayPhotos(ArrayList<TextHolder> photos) {
        if (photos.size() == 0) {
            showOnly(mEmptyView);
        } else {
            mPhotos.clear();
            mPhotos.addAll(photos);
            setViewMode(3);
        }
    }

    @Override
    public void displayVideos(ArrayList<VideoItem> videoItems) {
        if (videoItems.size() == 0) {
            showOnly(mEmptyView);
        } else {
            mVideos.clear();
            mVideos.addAll(videoItems);
            setViewMode(4);
        }
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // All four adapters report to this fragment, so the adapter's identity, not the item type,
        // picks the handler.
        if (adapter == mVideoAlbumAdapter) {
            onVideoAlbumSelected(item);
        } else if (adapter == mPhotoAlbumAdapter) {
            onPhotoAlbumSelected(item);
        } else if (adapter == mPhotoAdapter) {
            onPhotoSelected(item);
        } else if (adapter == mVideoAdapter) {
            onVideoSelected(item);
        }
    }

    private void onVideoSelected(Object item) {
        VideoItem videoItem = (VideoItem) item;
    }

    private void onPhotoSelected(Object item) {
        TextHolder photoItem = (TextHolder) item;
        MediaListActivity activity = (MediaListActivity) getActivity();
        // Action type 100 opens the image editor, 101 passes the item to the presenter, and 102
        // wraps the text in a Post and returns it to the activity. Any other value does nothing.
        // The cast requires the host activity to be a MediaListActivity.
        if (activity.getActionType() == 100) {
            openInImageEditor(photoItem);
        } else if (activity.getActionType() == 101) {
            presenter.onPhotoSelected(item);
        } else if (activity.getActionType() == 102) {
            // The holder's text is used both as the post text and as the Image's argument.
            Post post = new Post(photoItem.getText(), new Image(photoItem.getText()));
            activity.returnSelectedPost(post);
        }
    }

    private void onPhotoAlbumSelected(Object item) {
        LabeledItem albumItem = (LabeledItem) item;
        // The album title is the key for loading its items. The presenter answers through
        // displayPhotos, which then switches to mode 3.
        mViewLoading.setVisibility(View.VISIBLE);
        presenter.loadPhotos(albumItem.getTitle());
    }

    private void onVideoAlbumSelected(Object item) {
        LabeledItem albumItem = (LabeledItem) item;
        mViewLoading.setVisibility(View.VISIBLE);
        // Videos follow the same flow: the answer arrives in displayVideos, which switches to mode
        // 4.
        presenter.loadVideos(albumItem.getTitle());
    }

    /**
     * Switches the one RecyclerView between lists. It makes the list the only visible view, fades
     * it in, installs a fresh grid layout and the mode's adapter, and then refreshes the back
     * button. Album and video grids use 2 columns and photos use 3. An unknown type changes only
     * the visibility and the button.
     */
    private void setViewMode(int type) {
        mViewType = type;
        showOnly(mRecyclerView);
        applyFadeAnimation(mRecyclerView);
        switch (mViewType) {
            case 1:
                mRecyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(), 2));
                mRecyclerView.setAdapter(mVideoAlbumAdapter);
                // notifyDataSetChanged forces a full rebind from the adapter's current data.
                mVideoAlbumAdapter.notifyDataSetChanged();
                break;
            case 2:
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
        // This is called last so that it reads the mode just stored.
        updateBackButton();
    }

    private void updateBackButton() {
        // Only the item lists (3 and 4) have an album list to go back to, so only they show the
        // button.
        if (mViewType == 3 || mViewType == 4) {
            mBackBtn.show();
        } else {
            mBackBtn.hide();
        }
    }

    /**
     * Reached from the back button. The generated binder also sets a listener that calls this
     * method.
     */
    @OnClick(R.id.fabBack)
    public void back() {
        goBack();
    }

    // Returns from an item list to the album list it was opened from
    private void goBack() {
        // Photos (3) return to the photo-album list (2) and videos (4) return to the video-album
        // list (1). Other modes stay unchanged.
        switch (mViewType) {
            // Nothing is reloaded here: the album list still holds the last result, so the album
            // adapter is simply reattached. For example, from photos (3) this shows the photo
            // albums (2) as last loaded.
            case 3:
                setViewMode(2);
                break;
            case 4:
                setViewMode(1);
                break;
            default:
                break;
        }
    }

    /**
     * All three content views are hidden first, so whichever view is passed ends up the only one
     * visible. The back button is not touched here.
     */
    private void showOnly(View view) {
        mViewLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK continues, and its output URI is passed on to
        // ShareActivity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // ShareActivity receives export type 100 and the incoming output URI, under the same
            // key it arrived with.
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("EXPORT_TYPE_KEY", 100);
            bundle.putParcelable("extra-output-uri", data.getParcelableExtra("extra-output-uri"));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
