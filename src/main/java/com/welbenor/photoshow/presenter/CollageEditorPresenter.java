/*
 * Receives CollageEditorEvent objects from the default EventBus on the main thread and forwards
 * each one to the matching CollageEditorView method, so editing controls can drive the collage
 * without holding the view. CollageEventSender posts these events. attachView and onStart both
 * register, each guarded by isRegistered, so calling both registers only once. onStop unregisters,
 * and events posted while unregistered are not delivered here. A view must be attached before the
 * first event arrives, since every handler calls into it.
 */
package com.welbenor.photoshow.presenter;

import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.model.IntValue;
import com.welbenor.photoshow.model.eventbus.CollageEditorEvent;
import com.welbenor.photoshow.views.CollageEditorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageEditorPresenter {
    private EventBus eventBus = EventBus.getDefault();
    private CollageEditorView view;

    public void onCreate() {
    }

    public void onStart() {
        // Without the isRegistered guard, registering twice would throw, because attachView may
        // already have registered this object.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onStop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void onDestroy(){

    }

    public void attachView(CollageEditorView view) {
        this.view = view;
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void applyPost(Post post) {
        view.applyPost(post);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollageEditorEvent event) {
        // Types that carry a value pass event.getData() on, and the rest call the view with no
        // argument. Every save, restore, cancel and edit type ignores the payload. A type with no
        // case here is silently ignored.
        switch (event.getType()) {
            case CHANGE_BACKGROUND:
                changeBackground(event.getData());
                break;
            case CHANGE_LAYOUT:
                changeLayout(event.getData());
                break;
            case CHANGE_BORDER_PADDING:
                changeBorderPadding(event.getData());
                break;
            case CHANGE_ROUND_CORNER:
                changeRoundCorner(event.getData());
                break;
            case SAVE_COLLAGE_PHOTO:
                saveCollagePhoto();
                break;
            case RESTORE_BACKGROUND:
                restoreBackground();
                break;
            case RESTORE_LAYOUT:
                restoreLayout();
                break;
            case RESTORE_CORNER:
                restoreCorner();
                break;
            case SAVE_BACKGROUND:
                saveBackground();
                break;
            case SAVE_LAYOUT:
                saveLayout();
                break;
            case SAVE_CORNER:
                saveCorner();
                break;
            case RESTORE_PADDING:
                restorePadding();
                break;
            case SAVE_COLLAGE_PADDING:
                saveCollagePadding();
                break;
            case ADD_STICKER:
                addSticker(event.getData());
                break;
            case SAVE_STICKER:
                saveSticker();
                break;
            case CANCEL_STICKER:
                cancelSticker();
                break;
            case EDIT_STICKER:
                editSticker();
                break;
            case ADD_TEXT:
                addText();
                break;
            case CHANGE_FONT:
                changeFont(event.getData());
                break;
            case CHANGE_FONTCOLOR:
                changeFontColor(event.getData());
                break;
            case SAVE_TEXT:
                saveText();
                break;
            case CANCEL_TEXT:
                cancelText();
                break;
        }
    }

    private void cancelText() {
        view.cancelText();
    }

    private void saveText() {
        view.saveText();
    }

    private void changeFontColor(Object data) {
        // data is passed on uncast, so the accepted type is decided by CollageEditorView.
        view.changeFontColor(data);
    }

    private void changeFont(Object data) {
        view.changeFont(data);
    }

    private void addText() {
        view.addText();
    }

    private void editSticker() {
        view.editSticker();
    }

    private void cancelSticker() {
        view.cancelSticker();
    }

    private void saveSticker() {
        view.saveSticker();
    }

    private void addSticker(Object data) {
        // Like the font handlers, the sticker payload goes to the view as it arrived.
        view.addSticker(data);
    }

    private void restoreCorner() {
        view.restoreCorner();
    }

    private void saveCorner() {
        view.saveCorner();
    }

    private void saveCollagePadding() {
        view.saveCollagePadding();
    }

    private void restorePadding() {
        view.restorePadding();
    }

    private void restoreBackground() {
        view.restoreBackground();
    }

    private void saveLayout() {
        view.saveLayout();
    }

    private void saveBackground() {
        view.saveBackground();
    }

    private void restoreLayout() {
        view.restoreLayout();
    }

    private void saveCollagePhoto() {
        view.saveCollagePhoto();
    }

    public void changeBackground(Object data) {
        // data must be an IntValue, or the cast throws ClassCastException. A null passes the cast
        // and reaches the view as null.
        IntValue background = (IntValue) data;
        view.changeBackground(background);
    }

    public void changeLayout(Object layout) {
        Collage collage = (Collage) layout;
        view.changeLayout(collage);
    }

    public void changeBorderPadding(Object paddingObj) {
        // The cast unboxes an Integer: null throws NullPointerException, and any other boxed type,
        // such as a Long, throws ClassCastException. For example, postChangeBorderPadding(12)
        // autoboxes to Integer and arrives here as 12.
        view.changeBorderPadding((int) paddingObj);
    }

    public void changeRoundCorner(Object cornerObj) {
        // The same unboxing rules as for padding apply, so the payload must be a non-null Integer.
        view.changeRoundCorner((int) cornerObj);
    }

}
