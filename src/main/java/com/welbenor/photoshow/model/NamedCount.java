package com.welbenor.photoshow.model;

/**
 * A name with a number; the collage tools keep their icon's drawable id as the number.
 */
public class NamedCount {
    private final String name;
    private final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    /**
     * For a collage tool this holds a drawable id, not a count.
     */
    public int getCount() {
        return count;
    }
}
