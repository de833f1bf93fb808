package com.garvirio.mobile.android.app.bean;

/**
 * One member level shown in the level bar.
 */
public class LevelBean {
    private int img;
    private int current;
    private String score;

    public void setImg(int img) {
        this.img = img;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
