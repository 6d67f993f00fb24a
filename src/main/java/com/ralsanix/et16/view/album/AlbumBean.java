/*
 * Holds one album item's path, whether it is a video and whether it is currently chosen. The
 * Parcel constructor and writeToParcel carry all three fields, so the choose flag also reaches the
 * preview screen.
 */
package com.ralsanix.et16.view.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media file of the album. Parcelable, so a list of them travels in an Intent to the preview.
 */
public class AlbumBean implements Parcelable {
    private String path;
    private boolean isVideo;
    private boolean isChoose;//选择模式下是否选中

    /**
     * A new bean starts unchosen; only setChoose changes that.
     */
    public AlbumBean(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    /**
     * Reads must follow the order writeToParcel writes: path, then isVideo, then isChoose. Each
     * boolean travels as one byte, and any non-zero byte reads as true.
     */
    protected AlbumBean(Parcel in) {
        path = in.readString();
        isVideo = in.readByte() != 0;
        isChoose = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isChoose ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
