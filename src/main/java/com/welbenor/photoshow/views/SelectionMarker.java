package com.welbenor.photoshow.views;

/**
 * The view a FolderScanner is attached to.
 */
public interface SelectionMarker {
}
