package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * 找工人页的免费发布招工横幅(worker/worker-banner)。
 */
public class FreePublishCountStreamerBean implements Serializable {
}
