/*
 * Receives each TextChangeEvent on the main thread while registered and passes its holder to the
 * view's onPhotoSelected. AlbumPresenter and PhotoListPresenter post such events when a photo is
 * picked. Registration happens in attachView or onStart, and onStop unregisters.
 */
package com.welbenor.photoshow.presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.welbenor.photoshow.model.eventbus.TextChangeEvent;
import com.welbenor.photoshow.views.PhotoSelectionListener;

public class SelectedPhotoPresenter {
    private EventBus eventBus = EventBus.getDefault();
    private PhotoSelectionListener view;

    public void onStart() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onStop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void attachView(PhotoSelectionListener view) {
        this.view = view;
        eventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextChangeEvent event) {
        view.onPhotoSelected(event.getHolder());
    }
}
