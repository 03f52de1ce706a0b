/*
 * Carries the options for opening an H5 page between Android components as a Parcelable: the URL,
 * a share image link, title visibility, a return path, an id and several behaviour flags.
 * writeToParcel and the Parcel constructor serialize the fields in one fixed order, storing each
 * boolean as a single byte. CREATOR lets the framework rebuild instances from that stream.
 */
package com.jz.common.webview;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ParamsBean implements Parcelable {
    /**
     * h5Url
     */
    public String h5Url;
    /**
     * 是否带账号密码
     */
    public boolean isAccount;
    /**
     * 分享图链接
     */
    public String imgUrl;

    /**
     * 是否显示头部标题
     */
    public boolean showTitle;
    /**
     * 返回时，需要打开的界面路径
     */
    public String forwardPath;
    /**
     * 小说ID
     */
    public String uid;

    /**
     * 过滤h5 的back键
     */
    public boolean backKeyFinishPage;
    /**
     * 是否是小说阅读界面
     */
    public boolean isReadNovel;

    public H5ParamsBean() {
    }

    public H5ParamsBean(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * Sets all eight fields. The two shorter constructors leave the remaining fields at Java
     * defaults, which are null strings and false flags.
     */
    public H5ParamsBean(String h5Url, boolean isAccount, String imgUrl, boolean showTitle, String forwardPath, String uid, boolean backKeyFinishPage, boolean isReadNovel) {
        this.h5Url = h5Url;
        this.isAccount = isAccount;
        this.imgUrl = imgUrl;
        this.showTitle = showTitle;
        this.forwardPath = forwardPath;
        this.uid = uid;
        this.backKeyFinishPage = backKeyFinishPage;
        this.isReadNovel = isReadNovel;
    }

    /********************************************************* parcel start *************************************************************************/

    protected H5ParamsBean(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them: string, byte,
        // string, byte, string, string, byte, byte. Adding a field means changing both methods in
        // step, or every later value shifts.
        h5Url = in.readString();
        // A boolean comes back true for any non-zero byte, and writeToParcel only ever writes 0 or
        // 1.
        isAccount = in.readByte() != 0;
        imgUrl = in.readString();
        showTitle = in.readByte() != 0;
        forwardPath = in.readString();
        uid = in.readString();
        backKeyFinishPage = in.readByte() != 0;
        isReadNovel = in.readByte() != 0;
    }

    public static final Creator<H5ParamsBean> CREATOR = new Creator<H5ParamsBean>() {
        @Override
        public H5ParamsBean createFromParcel(Parcel in) {
            return new H5ParamsBean(in);
        }

        @Override
        public H5ParamsBean[] newArray(int size) {
            return new H5ParamsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(h5Url);
        // Booleans are encoded as 1 or 0 bytes, matching the readByte() != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (isAccount ? 1 : 0));
        dest.writeString(imgUrl);
        dest.writeByte((byte) (showTitle ? 1 : 0));
        dest.writeString(forwardPath);
        dest.writeString(uid);
        dest.writeByte((byte) (backKeyFinishPage ? 1 : 0));
        dest.writeByte((byte) (isReadNovel ? 1 : 0));
    }

    /********************************************************* parcel end *************************************************************************/
}
