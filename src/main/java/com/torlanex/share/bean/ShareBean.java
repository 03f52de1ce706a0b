/*
 * Serializable data for one share: separate content for a WeChat friend and for Moments, plus a
 * menu description. ShareManager reads wechat_users for the friend entry and for all in-app
 * entries, and wechat_moments for Moments. ShareUtil builds the menu from the bean. Being
 * Serializable, the bean can pass through an Intent, but the bitmap inside ShareContent does not
 * survive that.
 */
package com.torlanex.share.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * Share content from the backend for one share key: what goes to a WeChat friend, what goes to
 * Moments, and which menu entries to offer.
 */
public class ShareBean implements Serializable {
    private String key;
    private String qrcode;
    /**
     * ShareManager also hands this content to every in-app entry, not only to the WeChat friend
     * share.
     */
    private ShareContent wechat_users;
    /**
     * Read only for Moments; when null, picking Moments reports shareFail.
     */
    private ShareContent wechat_moments;
    private ShareDialog dialog;
    /**
     * H5Options is itself Serializable, so it travels with the bean.
     */
    private H5Options h5Options;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public ShareContent getWechat_users() {
        return wechat_users;
    }

    public void setWechat_users(ShareContent wechat_users) {
        this.wechat_users = wechat_users;
    }

    public ShareContent getWechat_moments() {
        return wechat_moments;
    }

    public void setWechat_moments(ShareContent wechat_moments) {
        this.wechat_moments = wechat_moments;
    }

    public ShareDialog getDialog() {
        return dialog;
    }

    public void setDialog(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public H5Options getH5Options() {
        return h5Options;
    }

    public void setH5Options(H5Options h5Options) {
        this.h5Options = h5Options;
    }

    /**
     * What one target receives: a web page (redirect_url, title, describe, share_pic as thumb) or,
     * with share_pic_type 1, just the image share_pic_bitmap.
     */
    public static class ShareContent implements Serializable {
        private String title;
        private String describe;
        /**
         * Given to UMImage as a string for the web page thumb; when null the page is shared
         * without one.
         */
        private String share_pic;
        private String redirect_url;
        private String open_url;
        /**
         * Only the value 1 selects the image branch in ShareManager, and only when
         * share_pic_bitmap is set; any other value shares a web page.
         */
        private int share_pic_type;
        /**
         * transient, so Java serialization drops it: after an Intent round trip it is null and
         * ShareManager falls back to the web page even with type 1, so it must be set in the same
         * process before sharing.
         */
        private transient Bitmap share_pic_bitmap;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getOpen_url() {
            return open_url;
        }

        public void setOpen_url(String open_url) {
            this.open_url = open_url;
        }

        public int getShare_pic_type() {
            return share_pic_type;
        }

        public void setShare_pic_type(int share_pic_type) {
            this.share_pic_type = share_pic_type;
        }

        public Bitmap getShare_pic_bitmap() {
            return share_pic_bitmap;
        }

        public void setShare_pic_bitmap(Bitmap share_pic_bitmap) {
            this.share_pic_bitmap = share_pic_bitmap;
        }
    }

    /** The share menu: ShareUtil.SHARE_TO_* codes in display order. */
    public static class ShareDialog implements Serializable {
        private List<Integer> share_menu_type;

        public List<Integer> getShare_menu_type() {
            return share_menu_type;
        }

        public void setShare_menu_type(List<Integer> share_menu_type) {
            this.share_menu_type = share_menu_type;
        }
    }
}
