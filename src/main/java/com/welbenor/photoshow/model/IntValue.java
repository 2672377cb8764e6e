package com.welbenor.photoshow.model;

/**
 * One int value as a list item, such as a colour.
 */
public class IntValue {
    /**
     * Final, so a different value needs a new IntValue.
     */
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
