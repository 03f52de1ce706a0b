/*
 * Mutable options that ImageLoaderProxy turns into Glide request options; zero leaves a resource
 * or the radius unset.
 */
package com.jz.basic.imageloader;

/**
 * 图片加载选项
 */
public class ImageLoaderOption {
    /** 加载失败显示的图片，0 为不设置 */
    private int resFail;
    /** 加载中显示的图片，0 为不设置 */
    private int resPlaceHolder;
    /** 圆角(px)，0 为不设置 */
    private int roundingRadius;
    /**
     * When roundingRadius is zero this gives a plain center crop on its own.
     */
    private boolean centerCrop;

    public int getResFail() {
        return resFail;
    }

    public void setResFail(int resFail) {
        this.resFail = resFail;
    }

    public int getResPlaceHolder() {
        return resPlaceHolder;
    }

    public void setResPlaceHolder(int resPlaceHolder) {
        this.resPlaceHolder = resPlaceHolder;
    }

    public int getRoundingRadius() {
        return roundingRadius;
    }

    public void setRoundingRadius(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    /**
     * 先居中裁剪再做圆角
     */
    public ImageLoaderOption asCenterCrop() {
        // Returns this so the call can be chained onto a new option.
        centerCrop = true;
        return this;
    }
}
