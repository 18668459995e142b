package com.telteza.sishupath.model;

/**
 * Plain holder for a theme: its name, the value saved on Apply and three preview drawables. The
 * ints start at 0 and name at null, and the setters accept any int, negatives included.
 */
public class ScoreRecord {
    String name;
    int themeValue, previewA, previewB, previewC;

    public String getName() {
        return name;
    }

    public void setThemeValue(int themeValue) {
        this.themeValue = themeValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getThemeValue() {
        return themeValue;
    }

    public void setPreviewA(int previewA) {
        this.previewA = previewA;
    }

    public int getPreviewA() {
        return previewA;
    }

    public void setPreviewB(int previewB) {
        this.previewB = previewB;
    }

    public int getPreviewB() {
        return previewB;
    }

    public void setPreviewC(int previewC) {
        this.previewC = previewC;
    }

    public int getPreviewC() {
        return previewC;
    }
}
