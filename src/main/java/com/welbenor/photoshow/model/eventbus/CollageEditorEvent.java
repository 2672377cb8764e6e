/*
 * Carries one editor action type and an optional untyped payload; receivers switch on the type and
 * cast the data to whatever that type carries.
 */
package com.welbenor.photoshow.model.eventbus;

/**
 * A collage editor action posted by the tool panel; data is the picked item or value, if any.
 */
public class CollageEditorEvent {
    /**
     * Changes come paired with separate save, restore or cancel types, so a receiver can tell a
     * preview from a commit.
     */
    public enum EventType {
        CHANGE_BACKGROUND,
        CHANGE_LAYOUT,
        CHANGE_BORDER_PADDING,
        CHANGE_ROUND_CORNER,
        SAVE_COLLAGE_PHOTO,
        RESTORE_BACKGROUND,
        RESTORE_LAYOUT,
        RESTORE_CORNER,
        SAVE_BACKGROUND,
        SAVE_LAYOUT,
        SAVE_CORNER,
        RESTORE_PADDING,
        SAVE_COLLAGE_PADDING,
        ADD_STICKER,
        SAVE_STICKER,
        CANCEL_STICKER,
        EDIT_STICKER,
        ADD_TEXT,
        CHANGE_FONT,
        CHANGE_FONTCOLOR,
        SAVE_TEXT,
        CANCEL_TEXT
    }

    private final EventType type;
    private final Object data;

    /**
     * Sets the payload to null, so receivers must handle data being absent.
     */
    public CollageEditorEvent(EventType type) {
        this(type, null);
    }

    public CollageEditorEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public EventType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
