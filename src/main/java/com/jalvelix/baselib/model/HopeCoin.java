/*
 * Serializable snapshot of coin figures: a total and a current amount, increase and defeat rates
 * as doubles, and a count and a rank as ints. None of the fields is validated or derived from the
 * others. They change only through the setters.
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;

public class HopeCoin implements Serializable {

    private double hopeCoin;
    private int columbHopeCount;
    private double increaseRate;
    private int rank;
    private double currentHopeCoin;
    private double defeatRate;
    public double getHopeCoin() {
        return hopeCoin;
    }

    public void setHopeCoin(double hopeCoin) {
        this.hopeCoin = hopeCoin;
    }

    public int getColumbHopeCount() {
        return columbHopeCount;
    }

    public void setColumbHopeCount(int columbHopeCount) {
        this.columbHopeCount = columbHopeCount;
    }

    public double getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(double increaseRate) {
        this.increaseRate = increaseRate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getDefeatRate() {
        return defeatRate;
    }

    public void setDefeatRate(double defeatRate) {
        this.defeatRate = defeatRate;
    }

    public double getCurrentHopeCoin() {
        return currentHopeCoin;
    }

    public void setCurrentHopeCoin(double currentHopeCoin) {
        this.currentHopeCoin = currentHopeCoin;
    }

    /**
     * Prints five of the six fields and leaves out currentHopeCoin, so two objects that differ
     * only in that field print the same text.
     */
    @Override
    public String toString() {
        return "HopeCoin{" +
                "hopeCoin=" + hopeCoin +
                ", columbHopeCount=" + columbHopeCount +
                ", increaseRate=" + increaseRate +
                ", rank=" + rank +
                ", defeatRate=" + defeatRate +
                '}';
    }
}
