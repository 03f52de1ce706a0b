/*
 * No setters or constructor arguments, so name and url are filled only through reflection, such as
 * parsing.
 */
package com.torlanex.jlongg.main.bean;

/** An H5 page's request to open a native screen: the screen's name, and a page url for web ones. */
public class GotoView {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
