/*
 * Media item identified by a path string, with a type code, a location, a creation date and a
 * video preview link. isVideo decides from the path text and does not read the type field. getPath
 * turns a null path into "".
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;
import java.util.Date;

public class HopeImage implements Serializable {
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    public static final int IMAGE_TYPE_NORMAL = 0;
    public static final int IMAGE_TYPE_HIDE = 1;
    public static final int IMAGE_TYPE_SHIELD = 2;
    /**
     * path and type are public, so direct field reads skip the null-to-"" handling that getPath
     * provides.
     */
    public String path;

    public boolean isVideo() {
        // Goes through getPath, so a null path gives false instead of throwing. Only the exact
        // cases ".mp4" and ".MP4" match, anywhere in the path. A path like "a.Mp4" is not a video,
        // and type may disagree with the result.
        return getPath().contains(".mp4") || getPath().contains(".MP4");
    }

    public String getPath() {
        if (path == null) {
            return "";
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * An unset location reads as 0, 0, which cannot be told apart from a real point at those
     * coordinates.
     */
    private double latitude = 0;
    private double longitude = 0;
    private Date createDate;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * The no-arg form starts with an empty path and IMAGE type, so isVideo returns false.
     */
    public HopeImage() {
        this.path = "";
        this.type = IMAGE;
    }

    /**
     * Stores path as given, possibly null; getPath still returns "" in that case.
     */
    public HopeImage(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public HopeImage(String path, int type, Date createDate) {
        this.path = path;
        this.type = type;
        this.createDate = createDate;
    }

    private String videoPreviewUrl;

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }
}
