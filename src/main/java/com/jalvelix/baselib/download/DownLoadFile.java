/*
 * Carries a download's url and pName between components as a Parcelable, so it can travel in an
 * Intent or Bundle; instances come only from CREATOR.
 */
package com.jalvelix.baselib.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待下载的文件：url 为下载地址，pName 为保存的目录
 */
public class DownLoadFile implements Parcelable {
    private String url;
    private String pName;

    /**
     * Reads url then pName, the order writeToParcel writes them; changing one order without the
     * other swaps the two fields.
     */
    protected DownLoadFile(Parcel in) {
        url = in.readString();
        pName = in.readString();
    }

    public static final Creator<DownLoadFile> CREATOR = new Creator<DownLoadFile>() {
        @Override
        public DownLoadFile createFromParcel(Parcel in) {
            return new DownLoadFile(in);
        }

        @Override
        public DownLoadFile[] newArray(int size) {
            return new DownLoadFile[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getpName() {
        return pName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(pName);
    }
}
