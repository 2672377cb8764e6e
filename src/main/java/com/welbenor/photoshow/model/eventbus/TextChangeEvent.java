package com.welbenor.photoshow.model.eventbus;

import com.welbenor.photoshow.model.TextHolder;

/**
 * Posted when a photo is picked for a collage slot; carries the picked photo's holder.
 */
public class TextChangeEvent {
    /**
     * The holder is shared, not copied, so later setText calls show through the event.
     */
    private final TextHolder holder;

    public TextChangeEvent(TextHolder holder) {
        this.holder = holder;
    }

    public TextHolder getHolder() {
        return holder;
    }
}
