/*
 * Serializable pair of an activity image id and its URL; the id starts at -1, so an instance whose
 * id was never set reports -1 rather than 0.
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;

public class HopeActivityImg implements Serializable {
    private int activityImgId = -1;
    private String imgUrl;

    public int getActivityImgId() {
        return activityImgId;
    }

    public void setActivityImgId(int activityImgId) {
        this.activityImgId = activityImgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
