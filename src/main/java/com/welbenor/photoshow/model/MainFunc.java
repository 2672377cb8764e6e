package com.welbenor.photoshow.model;

/**
 * A home-screen function: its title, tile background and icon, all as resource ids. The title id
 * also tells HomeFragment which function was clicked.
 */
public class MainFunc {
    private int titleResId;
    private int backgroundResId;
    private int iconResId;

    public MainFunc(int titleResId, int backgroundResId, int iconResId) {
        this.titleResId = titleResId;
        this.backgroundResId = backgroundResId;
        this.iconResId = iconResId;
    }

    /**
     * Used both as the label and as the key HomeFragment matches on, so two functions must not
     * share a title id.
     */
    public int getTitleResId() {
        return titleResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
