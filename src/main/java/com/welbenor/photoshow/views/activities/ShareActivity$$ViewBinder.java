/*
 * Looks up the share screen's views by id and assigns them to the matching ShareActivity fields.
 * bind does all the lookups at once, because it builds the unbinder and the unbinder's constructor
 * does the assigning.
 */
package com.welbenor.photoshow.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;
import com.google.android.gms.ads.AdView;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ShareActivityUnbinder<>(target, finder, source);
  }

  protected static class ShareActivityUnbinder<T extends ShareActivity> implements Unbinder {
    protected T target;

    protected ShareActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is missing from the layout, and the typed lookups
      // also throw if the view has another type, so the layout must contain all six ids.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_social, "field 'mRecyclerView'", RecyclerView.class);
      target.mImageOutput = finder.findRequiredViewAsType(source, R.id.img_output, "field 'mImageOutput'", ImageView.class);
      target.mShareTo = finder.findRequiredViewAsType(source, R.id.share_shareto, "field 'mShareTo'", TextView.class);
      target.mAdRootview = finder.findRequiredView(source, R.id.admob_banner_rootview, "field 'mAdRootview'");
      target.mAdBanner = finder.findRequiredViewAsType(source, R.id.adView_banner, "field 'mAdBanner'", AdView.class);
    }

    /**
     * Drops only the reference to the activity; the view fields already set on it keep their
     * values.
     */
    @Override public void unbind() {
      target = null;
    }
  }
}
