/*
 * Parcelable pair of paths for one picked item, written and read back in the same order: path,
 * then realPath.
 */
package com.jz.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked media item, returned by the album in the "selectedMedias" list extra.
 * path is what the album shows (may be a content uri); realPath is the file on disk.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    /**
     * Fields must be read in the order writeToParcel writes them; reading them the other way round
     * would swap the two paths.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        realPath = in.readString();
    }

    public String getPath() {
        return path;
    }

    /**
     * Falls back to path when no disk path was given, so new LocalMedia("a", null) returns "a"; it
     * is null only when both are null.
     */
    public String getRealPath() {
        return realPath != null ? realPath : path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
