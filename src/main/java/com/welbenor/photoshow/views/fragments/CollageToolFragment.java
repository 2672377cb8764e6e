/*
 * Runs the collage editing toolbar. A horizontal tool list opens one of six panels (layout,
 * background, round corner, padding, sticker, text), and each panel offers a list, tabs or a
 * slider. Each pick or slider move goes to editor at once. Done posts a save and Cancel posts a
 * restore, and both then return to the tool list. currentAction records which panel is showing and
 * decides what Done and Cancel post. savedPadding and savedCorner keep the last confirmed slider
 * values so Cancel can put a slider back.
 */
package com.welbenor.photoshow.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.presenter.CollageEventSender;
import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;
import com.welbenor.photoshow.model.IntValue;
import com.welbenor.photoshow.model.NamedCount;
import com.welbenor.photoshow.model.StringPair;
import com.welbenor.photoshow.model.TextBox;
import com.welbenor.photoshow.views.ActivityMarker;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.CollageTemplateAdapter;
import com.welbenor.photoshow.views.adapters.CollageToolAdapter;
import com.welbenor.photoshow.views.adapters.ColorAdapter;
import com.welbenor.photoshow.views.adapters.StickerAdapter;
import com.welbenor.photoshow.views.adapters.TextFontAdapter;

import java.util.ArrayList;

/**
 * One instance listens to both seekbars and to all six adapters, and tells the sources apart by
 * reference equality.
 */
public class CollageToolFragment extends Fragment implements
        SeekBar.OnSeekBarChangeListener,
        ClickableAdapter.AdapterClickListener, ActivityMarker {

    @BindView(R.id.view_collage_border_padding)
    View mViewPadding;
    @BindView(R.id.view_collage_layout)
    View mViewLayout;
    @BindView(R.id.view_collage_round_corner)
    View mViewRoundCorner;
    @BindView(R.id.view_collage_tool)
    View mViewTools;
    @BindView(R.id.view_collage_background)
    View mViewBackground;
    @BindView(R.id.view_collage_sticker)
    View mViewSticker;
    @BindView(R.id.view_collage_text)
    View mViewText;

    @BindView(R.id.view_collage_tool_recyclerview)
    RecyclerView mToolRecyclerView;
    @BindView(R.id.view_collage_layout_recyclerview)
    RecyclerView mLayoutRecyclerView;
    @BindView(R.id.view_collage_background_recyclerview)
    RecyclerView mBackgroundRecyclerView;
    @BindView(R.id.view_collage_sticker_recyclerview)
    RecyclerView mStickerRecyclerView;
    @BindView(R.id.sticker_tabs)
    TabLayout mStickerTabLayout;
    @BindView(R.id.text_tabs)
    TabLayout mTextTabLayout;
    @BindView(R.id.view_collage_text_recyclerview)
    RecyclerView mTextRecyclerView;

    @BindView(R.id.collage_tool_cancel)
    ImageButton mBtnToolCancel;
    @BindView(R.id.collage_tool_done)
    ImageButton mBtnToolDone;
    @BindView(R.id.collage_tool_title)
    TextView mBtnToolTitle;

    @BindView(R.id.view_collage_border_padding_value)
    TextView mPaddingValue;
    @BindView(R.id.view_collage_round_corner_value)
    TextView mCornerValue;
    @BindView(R.id.view_collage_round_corner_seekbar)
    SeekBar mCornerSeekbar;
    @BindView(R.id.view_collage_border_padding_seekbar)
    SeekBar mPaddingSeekbar;

    /**
     * Both animations are loaded once and reused for every panel switch.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Every change made in the panels is forwarded through this object's post methods. It is
     * created in onCreateView and attached to this fragment.
     */
    CollageEventSender editor;
    ClickableAdapter toolAdapter;
    ClickableAdapter layoutAdapter;
    ClickableAdapter backgroundAdapter;
    ClickableAdapter stickerAdapter;
    private ClickableAdapter fontAdapter;
    private ClickableAdapter colorAdapter;

    /**
     * This exact list instance is handed to the tool adapter, so it is refilled in place and never
     * replaced.
     */
    ArrayList<NamedCount> toolItems = new ArrayList<>();
    ArrayList<IntValue> backgroundItems = new ArrayList<>();
    private ArrayList<TextBox> stickerItems = new ArrayList<>();

    /**
     * Panel currently showing. It starts at TOOLS and only showAction changes it. doCancel and
     * doDone branch on it.
     */
    CollageAction currentAction = CollageAction.TOOLS;
    /**
     * Last padding and corner values confirmed with Done. Both start at 0 to match the sliders'
     * initial progress.
     */
    private int savedPadding = 0;
    private int savedCorner = 0;
    /**
     * Folder names under the sticker assets, in tab order. Null if the listing fails.
     */
    private String[] stickerCategories = null;
    private ArrayList<StringPair> fontItems = new ArrayList<>();
    private ArrayList<IntValue> colorItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collage_tool, container, false);
        // Binding has to come first because every setup method reads the bound fields. The editor
        // is created before the views, so it exists before any panel can post to it.
        ButterKnife.bind(this, view);

        setupEditor();
        setupViews();

        return view;
    }

    private void setupEditor() {
        editor = new CollageEventSender();
        editor.attachView(this);
    }

    private void setupViews() {

        loadAnimations();

        setupTitleFont();
        setupToolList();
        setupLayoutList();
        setupBackgroundList();
        setupPaddingSeekbar();
        setupCornerSeekbar();

        setupStickerList();

        setupTextTabs();

        // currentAction is already TOOLS here, so the hide animation runs on mViewTools just
        // before the show animation replaces it.
        showAction(CollageAction.TOOLS);
    }

    private void setupTextTabs() {
        // The listener is attached before the tabs are added. TabLayout selects the first tab it
        // gets, which calls onTabSelected at position 0 and installs fontAdapter. That is why
        // setupFontList and setupTextColors must run before the loop below.
        mTextTabLayout.setOnTabSelectedListener(textTabListener);

        setupFontList();

        setupTextColors();

        int[] tabTexts = {
                R.string.title_font,
                R.string.title_fontcolor,
        };

        // Tab position 0 is the font list and position 1 is the color grid. This order must match
        // the switch in textTabListener.
        for (int i = 0; i < tabTexts.length; i++) {
            mTextTabLayout.addTab(mTextTabLayout.newTab().setText(ResourceHelper.getString(tabTexts[i])));
        }
    }

    private void setupTextColors() {
        // Uses the same color array as the background panel, but keeps its own list, colorItems,
        // and its own adapter.
        int[] colors = ResourceHelper.getIntArray(R.array.collage_background);
        colorItems.clear();
        for (int i = 0; i < colors.length; i++) {
            colorItems.add(new IntValue(colors[i]));
        }
        colorAdapter = new ColorAdapter(getActivity(), colorItems);
        colorAdapter.setListener(this);

        mTextRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupFontList() {
        // listAssets can return null. In that case fontItems stays empty and fontAdapter stays
        // null, so selecting the font tab installs no adapter.
        String[] fonts = ResourceHelper.listAssets("fonts");
        if (fonts != null) {
            fontItems.clear();
            for (String font : fonts) {
                // The display name is the text before the first dot, and the path keeps the folder
                // prefix. For example, "Foo.ttf" becomes ("Foo", "fonts/Foo.ttf") and "a.b.ttf"
                // shows as "a". A name with no dot makes indexOf return -1, and substring then
                // throws.
                fontItems.add(new StringPair(font.substring(0, font.indexOf(".")),
                        "fonts/" + font));
            }
            fontAdapter = new TextFontAdapter(fontItems);
            fontAdapter.setListener(this);

            mTextRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    private void loadAnimations() {
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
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
        editor.onCreate();
    }

    /**
     * Maps currentAction to its panel view. Any unmatched value falls back to the tools panel.
     */
    private View currentActionView() {
        View action;
        switch (currentAction) {
            case TOOLS:
                action = mViewTools;
                break;
            case LAYOUT:
                action = mViewLayout;
                break;
            case ROUND_CORNER:
                action = mViewRoundCorner;
                break;
            case BORDER_PADDING:
                action = mViewPadding;
                break;
            case BACKGROUND:
                action = mViewBackground;
                break;
            case STICKER:
                action = mViewSticker;
                break;
            case TEXT:
                action = mViewText;
                break;
            default:
                action = mViewTools;
                break;
        }

        return action;
    }

    /**
     * The outgoing panel is read before currentAction changes, so the hide animation runs on the
     * view being left. Example: going from TOOLS to LAYOUT plays hideAnimation on mViewTools and
     * showAnimation on mViewLayout, and sets the layout title.
     */
    private void showAction(CollageAction newAction) {
        View currentView = currentActionView();

        //actually change the state
        currentAction = newAction;

        //hide all views first
        mViewTools.setVisibility(View.GONE);
        mViewLayout.setVisibility(View.GONE);
        mViewRoundCorner.setVisibility(View.GONE);
        mViewPadding.setVisibility(View.GONE);
        mViewBackground.setVisibility(View.GONE);
        mViewSticker.setVisibility(View.GONE);
        mViewText.setVisibility(View.GONE);

        currentView.startAnimation(hideAnimation);


        //show only the newAction
        switch (currentAction) {
            case TOOLS:
                mViewTools.setVisibility(View.VISIBLE);
                mViewTools.startAnimation(showAnimation);
                mBtnToolTitle.setText(getString(R.string.collage_label_tool));
                break;
            case LAYOUT:
                mViewLayout.setVisibility(View.VISIBLE);
                mViewLayout.startAnimation(showAnimation);
                mBtnToolTitle.setText(getString(R.string.collage_title_layout));
                break;
            case ROUND_CORNER:
                mViewRoundCorner.setVisibility(View.VISIBLE);
                mViewRoundCorner.startAnimation(showAnimation);
                mBtnToolTitle.setText(getString(R.string.collage_title_corner));
                break;
            case BORDER_PADDING:
                mViewPadding.setVisibility(View.VISIBLE);
                mViewPadding.startAnimation(showAnimation);
                mBtnToolTitle.setText(getString(R.string.collage_title_padding));
                break;
            case BACKGROUND:
                mViewBackground.setVisibility(View.VISIBLE);
                mViewBackground.startAnimation(showAnimation);
                mBtnToolTitle.setText(getString(R.string.collage_title_background));
                break;
            case STICKER:
                mViewSticker.setVisibility(View.VISIBLE);
                mViewSticker.startAnimation(showAnimation);
                mBtnToolTitle.setText(R.string.collage_title_sticker);
                // The sticker panel posts postEditSticker each time it opens, including after a
                // cancel. The text panel likewise posts postAddText on every entry.
                editor.postEditSticker();
                break;
            case TEXT:
                mViewText.setVisibility(View.VISIBLE);
                mViewText.startAnimation(showAnimation);
                mBtnToolTitle.setText(R.string.collage_title_text);
                editor.postAddText();
                break;
            default:
                mViewTools.setVisibility(View.VISIBLE);
                mViewTools.startAnimation(showAnimation);
                mBtnToolTitle.setText(getString(R.string.collage_label_tool));
                break;
        }

        // At the tool list, Cancel becomes INVISIBLE, which keeps its space in the layout, and
        // Done shows the done-all icon because Done there saves the photo. Inside a panel both
        // buttons show and Done uses the single-check icon.
        if (currentAction == CollageAction.TOOLS) {
            mBtnToolDone.setImageResource(R.drawable.ic_done_all_white_24dp);
            mBtnToolCancel.setVisibility(View.INVISIBLE);
        } else {
            mBtnToolCancel.setVisibility(View.VISIBLE);
            mBtnToolDone.setImageResource(R.drawable.ic_done_white_24dp);
        }

    }

    private void setupTitleFont() {
        FontUtil.applyFont(mBtnToolTitle, "fonts/Libel-Suit.ttf");
    }

    private void setupToolList() {
        // drawables and texts are parallel arrays read with the same index, so texts must be at
        // least as long as drawables. The drawable id stored as the NamedCount count is what
        // onToolPicked switches on. Adding a tool therefore means extending both arrays and that
        // switch.
        int[] drawables = {
                R.drawable.ic_collage_layout_24dp,
                R.drawable.ic_collage_background_24dp,
                R.drawable.ic_collage_rounded_corner_24dp,
                R.drawable.ic_collage_padding_24dp,
                R.drawable.ic_collage_sticker_24dp,
                R.drawable.ic_collage_text_24dp
        };

        int[] texts = {
                R.string.collage_title_layout,
                R.string.collage_title_background,
                R.string.collage_title_corner,
                R.string.collage_title_padding,
                R.string.collage_title_sticker,
                R.string.collage_title_text
        };

        mToolRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mToolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built over the still-empty list, which is filled afterward. setAdapter
        // comes last, so the first layout pass already sees all six items.
        toolAdapter = new CollageToolAdapter(getActivity(), toolItems);
        toolAdapter.setListener(this);

        toolItems.clear();
        for (int i = 0; i < drawables.length; i++) {
            toolItems.add(new NamedCount(ResourceHelper.getString(texts[i]), drawables[i]));
        }

        mToolRecyclerView.setAdapter(toolAdapter);
    }

    private void setupLayoutList() {
        mLayoutRecyclerView.setHasFixedSize(true);
        mLayoutRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A five-column grid; setHasFixedSize applies because the item set does not change while
        // the panel is open.
        mLayoutRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Template items come from CollageTemplateSource rather than from a list kept in this
        // fragment.
        layoutAdapter = new CollageTemplateAdapter(new CollageTemplateSource());
        layoutAdapter.setListener(this);

        mLayoutRecyclerView.setAdapter(layoutAdapter);
    }

    private void setupBackgroundList() {
        int[] colors = ResourceHelper.getIntArray(R.array.collage_background);

        mBackgroundRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBackgroundRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        backgroundAdapter = new ColorAdapter(getActivity(), backgroundItems);
        backgroundAdapter.setListener(this);

        backgroundItems.clear();
        for (int i = 0; i < colors.length; i++) {
            backgroundItems.add(new IntValue(colors[i]));
        }

        mBackgroundRecyclerView.setAdapter(backgroundAdapter);
    }

    private void setupCornerSeekbar() {
        FontUtil.applyFont(mCornerValue, "fonts/Libel-Suit.ttf");
        // The range is 0 to 200 and the label reads like "0px". The listener is attached only
        // after setProgress(0), so setup posts no change to editor.
        mCornerSeekbar.setMax(200);
        mCornerSeekbar.setProgress(0);
        mCornerValue.setText(String.format("%dpx", mCornerSeekbar.getProgress()));

        mCornerSeekbar.setOnSeekBarChangeListener(this);
    }

    private void setupPaddingSeekbar() {
        FontUtil.applyFont(mPaddingValue, "fonts/Libel-Suit.ttf");
        // Padding runs from 0 to 100, half the corner slider's range, and uses the same label
        // format and listener order.
        mPaddingSeekbar.setMax(100);
        mPaddingSeekbar.setProgress(0);
        mPaddingValue.setText(String.format("%dpx", mPaddingSeekbar.getProgress()));

        mPaddingSeekbar.setOnSeekBarChangeListener(this);
    }

    private void setupStickerList() {
        // As with the text tabs, the listener is attached before loadStickerCategories adds tabs.
        // Selecting the first tab therefore fills stickerItems while stickerAdapter is still null,
        // and the adapter is then created over the filled list.
        mStickerTabLayout.setOnTabSelectedListener(stickerTabListener);
        loadStickerCategories();
        mStickerRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        stickerAdapter = new StickerAdapter(getActivity(), stickerItems);
        stickerAdapter.setListener(this);
        mStickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mStickerRecyclerView.setAdapter(stickerAdapter);
    }

    private TabLayout.OnTabSelectedListener stickerTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position indexes stickerCategories directly, because loadStickerCategories
            // creates the tabs from that array in the same order.
            int position = tab.getPosition();
            // Cleared first because loadStickers only appends. Without this, switching tabs would
            // mix categories.
            stickerItems.clear();
            loadStickers(stickerCategories[position]);
            // The null check covers the first selection, which fires during setup before the
            // adapter exists.
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private TabLayout.OnTabSelectedListener textTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Each branch replaces both the layout manager and the adapter: a vertical list for
            // fonts, or a 4-column grid for colors. Positions other than 0 and 1 change nothing.
            switch (position) {
                case 0:
                    mTextRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false));
                    mTextRecyclerView.setAdapter(fontAdapter);
                    break;
                case 1:
                    mTextRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    mTextRecyclerView.setAdapter(colorAdapter);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void loadStickerCategories() {
        stickerCategories = ResourceHelper.listAssets("sticker");
        // A null listing adds no tabs, so the sticker grid stays empty.
        if (stickerCategories != null) {
            for (int i = 0; i < stickerCategories.length; i++) {
                mStickerTabLayout.addTab(mStickerTabLayout.newTab().setText(stickerCategories[i]));
            }
        }
    }

    /**
     * Appends one TextBox per file in the category folder. For example, category "cat" with file
     * "a.png" yields the path "sticker/cat/a.png". It returns the shared list, or null when the
     * listing fails, in which case nothing is appended. The tab listener ignores the return value.
     */
    private ArrayList<TextBox> loadStickers(String category) {
        String folder = "sticker/" + category;
        String[] assets = ResourceHelper.listAssets(folder);
        if (assets == null) {
            return null;
        } else {
            for (String asset : assets) {
                String path = folder + "/" + asset;
                stickerItems.add(new TextBox(path));
            }
            return stickerItems;
        }
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        if (adapter == toolAdapter) {
            onToolPicked(object);
        } else if (adapter == backgroundAdapter) {
            onBackgroundPicked(object);
        } else if (adapter == layoutAdapter) {
            onLayoutPicked(object);
        } else if (adapter == stickerAdapter) {
            onStickerPicked(object);
        } else if (adapter == fontAdapter) {
            onFontPicked(object);
        } else if (adapter == colorAdapter) {
            onColorPicked(object);
        }
    }

    private void onColorPicked(Object object) {
        editor.postChangeFontColor(object);
    }

    private void onFontPicked(Object object) {
        editor.postChangeFont(object);
    }

    private void onStickerPicked(Object object) {
        editor.postAddSticker(object);
    }

    private void onLayoutPicked(Object object) {
        editor.postChangeLayout(object);
    }

    private void onBackgroundPicked(Object object) {
        editor.postChangeBackground(object);
    }

    private void onToolPicked(Object object) {
        // Objects from toolAdapter are NamedCount items whose count is a drawable id from
        // setupToolList. An id matching no case leaves the panel unchanged.
        switch (((NamedCount) object).getCount()) {
            case R.drawable.ic_collage_background_24dp:
                showAction(CollageAction.BACKGROUND);
                break;
            case R.drawable.ic_collage_layout_24dp:
                showAction(CollageAction.LAYOUT);
                break;
            case R.drawable.ic_collage_padding_24dp:
                showAction(CollageAction.BORDER_PADDING);
                break;
            case R.drawable.ic_collage_rounded_corner_24dp:
                showAction(CollageAction.ROUND_CORNER);
                break;
            case R.drawable.ic_collage_sticker_24dp:
                showAction(CollageAction.STICKER);
                break;
            case R.drawable.ic_collage_text_24dp:
                showAction(CollageAction.TEXT);
                break;
        }
    }

    @OnClick(R.id.collage_tool_cancel)
    public void doCancel() {
        // Cancel posts the restore that fits the current panel. At TOOLS there is no case, so it
        // only shows the tool list again.
        switch (currentAction) {
            case LAYOUT:
                editor.postRestoreLayout();
                break;
            case ROUND_CORNER:
                editor.postRestoreCorner();
                // Because onProgressChanged ignores fromUser, setting the progress back also posts
                // the restored value through onCornerChanged when it differs. Example: saved 40,
                // dragged to 90, then Cancel puts the slider and label back to 40 and "40px".
                mCornerSeekbar.setProgress(savedCorner);
                break;
            case BORDER_PADDING:
                editor.postRestorePadding();
                mPaddingSeekbar.setProgress(savedPadding);
                break;
            case BACKGROUND:
                editor.postRestoreBackground();
                break;
            case STICKER:
                editor.postCancelSticker();
                break;
            case TEXT:
                editor.postCancelText();
                break;
        }

        showAction(CollageAction.TOOLS);
    }

    @OnClick(R.id.collage_tool_done)
    public void doDone() {
        // Inside a panel, Done posts that panel's save and returns to the tools. At TOOLS it posts
        // the photo save and stays put.
        switch (currentAction) {
            case TOOLS:
                applyChanges();
                break;
            case LAYOUT:
                editor.postSaveLayout();
                showAction(CollageAction.TOOLS);
                break;
            case ROUND_CORNER:
                editor.postSaveCorner();
                // Read after the save is posted. This becomes the value a later Cancel puts the
                // slider back to.
                savedCorner = mCornerSeekbar.getProgress();
                showAction(CollageAction.TOOLS);
                break;
            case BORDER_PADDING:
                editor.postSaveCollagePadding();
                savedPadding = mPaddingSeekbar.getProgress();
                showAction(CollageAction.TOOLS);
                break;
            case BACKGROUND:
                editor.postSaveBackground();
                showAction(CollageAction.TOOLS);
                break;
            case STICKER:
                editor.postSaveSticker();
                showAction(CollageAction.TOOLS);
                break;
            case TEXT:
                editor.postSaveText();
                showAction(CollageAction.TOOLS);
                break;
        }
    }

    private void applyChanges() {
        editor.postSaveCollagePhoto();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == mPaddingSeekbar) {
            onPaddingChanged(progress);
        } else if (seekBar == mCornerSeekbar) {
            onCornerChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void onCornerChanged(int progress) {
        // Posts every intermediate value while the user drags, then updates the label; for
        // example, progress 25 shows "25px".
        editor.postChangeRoundCorner(progress);
        mCornerValue.setText(String.format("%dpx", progress));
    }

    private void onPaddingChanged(int progress) {
        editor.postChangeBorderPadding(progress);
        mPaddingValue.setText(String.format("%dpx", progress));
    }

    /**
     * TOOLS stands for the tool list itself, and each other constant stands for one panel. Code
     * compares these constants by name only and never uses their ordinals.
     */
    private enum CollageAction {
        TOOLS,
        LAYOUT,
        ROUND_CORNER,
        BORDER_PADDING,
        BACKGROUND,
        STICKER,
        TEXT
    }
}
