/*
 * Keeps three resource ids for one share target, set once and returned unchanged.
 */
package com.welbenor.photoshow.model;

/**
 * A share target: icon, title and background resource ids.
 */
public class ShareItem {
    private int iconResId;
    private int titleResId;
    private int backgroundResId;

    /**
     * Argument order is icon, title, background, which differs from MainFunc's title, background,
     * icon.
     */
    public ShareItem(int iconResId, int titleResId, int backgroundResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.backgroundResId = backgroundResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }
}
