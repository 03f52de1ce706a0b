/*
 * Read-only holder for an image preview request; imgData may be null and imgIndex is 0 when
 * absent, so callers should check both before indexing.
 */
package com.torlanex.jlongg.main.bean;

import java.util.ArrayList;

/** Images an H5 page previews: the paths, the host prefix they share and the index shown first. */
public class WebImageBean {
    private ArrayList<String> imgData;
    private String imgDiv;
    private int imgIndex;

    public ArrayList<String> getImgData() {
        return imgData;
    }

    public String getImgDiv() {
        return imgDiv;
    }

    public int getImgIndex() {
        return imgIndex;
    }
}
