/*
 * Turns editor actions into CollageEditorEvent posts on the default EventBus. While
 * CollageEditorPresenter is registered, it receives them on the main thread and calls the matching
 * CollageEditorView method. Each method posts exactly one event, and the sender keeps no collage
 * state of its own. EventBus does not hold an ordinary post for later subscribers, so an event
 * posted while the editor presenter is stopped is lost.
 */
package com.welbenor.photoshow.presenter;

import com.welbenor.photoshow.model.eventbus.CollageEditorEvent;
import com.welbenor.photoshow.views.ActivityMarker;

import org.greenrobot.eventbus.EventBus;

public class CollageEventSender {
    private ActivityMarker view;
    private EventBus eventBus = EventBus.getDefault();

    public void onCreate() {

    }
    public void attachView(ActivityMarker view) {
        this.view = view;
    }

    public void postChangeBackground(Object data) {
        // data must be an IntValue, because the presenter casts it to that type before calling the
        // view.
        eventBus.post(new CollageEditorEvent(CollageEditorEvent.EventType.CHANGE_BACKGROUND,
                data
        ));
    }

    public void postChangeLayout(Object data) {
        // data must be a Collage, for the same reason.
        eventBus.post(new CollageEditorEvent(CollageEditorEvent.EventType.CHANGE_LAYOUT,
                data
        ));
    }

    public void postChangeBorderPadding(Object data) {
        // data must be a boxed Integer. The presenter unboxes it, so null or another numeric type
        // throws there rather than here.
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.CHANGE_BORDER_PADDING, data
        ));

    }

    public void postChangeRoundCorner(Object data) {
        // Same payload rule as border padding: a non-null Integer.
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.CHANGE_ROUND_CORNER, data
        ));
    }

    public void postRestoreBackground() {
        // This uses the type-only constructor, while the later save and restore methods pass an
        // explicit null. The presenter ignores the payload for every restore and save type either
        // way.
        eventBus.post(
                new CollageEditorEvent(CollageEditorEvent.EventType.RESTORE_BACKGROUND)
        );
    }

    public void postRestoreLayout() {
        eventBus.post(
                new CollageEditorEvent(CollageEditorEvent.EventType.RESTORE_LAYOUT)
        );
    }

    public void postSaveLayout() {
        eventBus.post(
                new CollageEditorEvent(CollageEditorEvent.EventType.SAVE_LAYOUT)
        );
    }

    public void postSaveBackground() {
        eventBus.post(
                new CollageEditorEvent(CollageEditorEvent.EventType.SAVE_BACKGROUND)
        );
    }

    public void postSaveCollagePhoto(){
        eventBus.post(new CollageEditorEvent(
                    CollageEditorEvent.EventType.SAVE_COLLAGE_PHOTO,
                    null)
        );
    }

    public void postRestorePadding() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.RESTORE_PADDING,
                null
        ));
    }

    public void postSaveCollagePadding() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.SAVE_COLLAGE_PADDING,
                null
        ));
    }

    public void postSaveCorner() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.SAVE_CORNER,
                null
        ));
    }

    public void postRestoreCorner() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.RESTORE_CORNER,
                null
        ));
    }

    public void postAddSticker(Object data) {
        // The sticker object goes to CollageEditorView.addSticker uncast, so that method decides
        // which types work.
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.ADD_STICKER,
                data
        ));
    }

    public void postSaveSticker() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.SAVE_STICKER,
                null
        ));
    }

    public void postCancelSticker() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.CANCEL_STICKER,
                null
        ));
    }

    public void postEditSticker() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.EDIT_STICKER,
                null
        ));
    }

    public void postAddText() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.ADD_TEXT,
                null
        ));
    }

    public void postChangeFont(Object data) {
        // The font payload is passed through to the view unchanged.
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.CHANGE_FONT,
                data
        ));
    }

    public void postChangeFontColor(Object data) {
        // The colour payload is passed through to the view unchanged as well.
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.CHANGE_FONTCOLOR,
                data
        ));
    }

    public void postSaveText() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.SAVE_TEXT,
                null
        ));
    }

    public void postCancelText() {
        eventBus.post(new CollageEditorEvent(
                CollageEditorEvent.EventType.CANCEL_TEXT,
                null
        ));
    }
}
