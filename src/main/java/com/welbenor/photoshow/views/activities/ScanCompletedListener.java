/*
 * One shared, stateless instance receives media-scan completion callbacks and passes each scanned
 * path and its resulting Uri to ShareActivity.logScanResult for debug logging.
 */
package com.welbenor.photoshow.views.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  private static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

  private ScanCompletedListener() {
  }

  public static MediaScannerConnection.OnScanCompletedListener getInstance() {
    return INSTANCE;
  }

  @Override public void onScanCompleted(String path, Uri uri) {
    ShareActivity.logScanResult(path, uri);
  }
}
