package com.welbenor.photoshow.views.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The AppCompat base of every screen.
 */
public class BaseActivity extends AppCompatActivity {
}
