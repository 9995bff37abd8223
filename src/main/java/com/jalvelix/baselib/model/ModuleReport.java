/*
 * Plain holder of six integer per-module counts, each 0 until set. No total is computed across
 * them, and nothing checks their range, so any sum a caller needs must be worked out outside this
 * class.
 */
package com.jalvelix.baselib.model;

public class ModuleReport {
    private int starCount;
    private int psychologyCount;
    private int yaoCount;
    private int noteCount;
    private int hopeCount;
    private int columbusCount;

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public int getPsychologyCount() {
        return psychologyCount;
    }

    public void setPsychologyCount(int psychologyCount) {
        this.psychologyCount = psychologyCount;
    }

    public int getYaoCount() {
        return yaoCount;
    }

    public void setYaoCount(int yaoCount) {
        this.yaoCount = yaoCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public int getHopeCount() {
        return hopeCount;
    }

    public void setHopeCount(int hopeCount) {
        this.hopeCount = hopeCount;
    }

    public int getColumbusCount() {
        return columbusCount;
    }

    public void setColumbusCount(int columbusCount) {
        this.columbusCount = columbusCount;
    }
}
