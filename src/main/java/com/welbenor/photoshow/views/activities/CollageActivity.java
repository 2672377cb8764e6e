/*
 * Builds a three-column grid from CollageTemplateSource and takes the template clicks itself. The
 * clicked template is kept in mTemplate so the result handler can send it on together with the
 * photos the picker returns. The editor reads COLLAGE_TEMPLATE_KEY and
 * PHOTO_SELECTED_LIST_POST_KEY under the same names this screen writes them.
 */
package com.welbenor.photoshow.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.CollageTemplateAdapter;

/**
 * Collage start screen: a grid of templates. A picked template goes to MediaListActivity in
 * selection mode, and the photos it returns go with the template to CollageEditorActivity.
 */
public class CollageActivity extends BaseActivity implements ClickableAdapter.AdapterClickListener {

    /**
     * Set on each template click and read again in onActivityResult, where it goes to the editor
     * together with the returned photos.
     */
    private Collage mTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        toolbar.setNavigationOnClickListener(CollageClickListener.create(this));
        FontUtil.applyFont(this);
        setTitle(R.string.collage_label_activity);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_collage_template);
        // Three templates per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CollageTemplateAdapter adapter = new CollageTemplateAdapter(new CollageTemplateSource());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    void onNavigationClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter sender, Object item, int position) {
        // The adapter passes the item as an Object; the cast assumes every item from this adapter
        // is a Collage.
        mTemplate = (Collage) item;
        Intent intent = new Intent(this, MediaListActivity.class);
        // MediaListActivity gets MEDIA_KEY 100 and ACTION_TYPE 101 here; the editor's
        // single-region pick sends ACTION_TYPE 102 instead.
        intent.putExtra("MEDIA_KEY", 100);
        intent.putExtra("ACTION_TYPE", 101);
        intent.putExtra("COLLAGE_TEMPLATE_KEY", mTemplate);
        // Request code 1 is the only one onActivityResult acts on.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photos picked for the template's regions, in region order (null for an empty one)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only a successful return from the request-1 launch reaches here; a canceled pick
            // leaves this screen as it was.
            Intent intent = new Intent(this, CollageEditorActivity.class);
            intent.putExtra("COLLAGE_TEMPLATE_KEY", mTemplate);
            // The list is handed on as returned, so the editor gets the same region order and the
            // same null gaps.
            intent.putParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY",
                    data.getParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY"));
            startActivity(intent);
        }
    }
}
