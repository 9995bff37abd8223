/*
 * Groups a name with a list of Tips entries, a show flag and an integer id. setContentList keeps
 * the list reference it is given, and getContentList returns that same reference.
 */
package com.jalvelix.baselib.model;

import java.util.List;

public class HopeQa {
    private String name;
    private List<Tips> contentList;
    private boolean isShow;
    /**
     * Package-private, so classes in this package can change it directly as well as through
     * setMyId.
     */
    int myId;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Tips> getContentList() {
        return contentList;
    }

    public void setContentList(List<Tips> contentList) {
        this.contentList = contentList;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }


}
