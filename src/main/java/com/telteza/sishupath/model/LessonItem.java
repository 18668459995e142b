/*
 * Holds one lesson entry's text and selected flag; text starts null and selected false until set.
 */
package com.telteza.sishupath.model;

public class LessonItem {
    String text;
    boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
