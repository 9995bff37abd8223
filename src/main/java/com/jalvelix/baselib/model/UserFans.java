/*
 * Carries one fan relation: id and type are read-only here, and only the myAccompany flag can be
 * changed after the object is filled.
 */
package com.jalvelix.baselib.model;

/**
 * 粉丝关系
 */
public class UserFans {
    private long id;
    private int type;
    private boolean myAccompany;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isMyAccompany() {
        return myAccompany;
    }

    public void setMyAccompany(boolean myAccompany) {
        this.myAccompany = myAccompany;
    }
}
