/*
 * Reads the page texts from a string array resource, shows the first when the screen is created,
 * and advances on each next click; page holds the index currently shown.
 */
package com.welbenor.photoshow.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.FontUtil;

/**
 * About screen: a few pages of text; next shows the following page and closes after the last,
 * skip closes at once.
 */
public class AboutUsActivity extends BaseActivity {
    private String[] pages;
    private int page;
    private TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        pages = getResources().getStringArray(R.array.about_pages);
        mText = (TextView) findViewById(R.id.about_text);
        FontUtil.applyFont(mText, "fonts/Roboto-Regular.ttf");
        // The about_pages array must hold at least one entry, because index 0 is read with no
        // check.
        mText.setText(pages[0]);
        findViewById(R.id.about_next).setOnClickListener(AboutUsFirstClickListener.create(this));
        findViewById(R.id.about_skip).setOnClickListener(AboutUsSecondClickListener.create(this));
    }

    final void onNextClick(View v) {
        // Pre-increment: with three pages, clicks show pages 1 and 2, then the third click makes
        // page 3, which is not below 3, so the screen finishes.
        if (++page < pages.length) {
            mText.setText(pages[page]);
        } else {
            finish();
        }
    }

    final void onSkipClick(View v) {
        finish();
    }
}
