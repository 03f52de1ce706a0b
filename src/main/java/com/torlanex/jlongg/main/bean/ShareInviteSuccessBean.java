package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 分享加积分(user/share-add-integral)的回答。
 */
public class ShareInviteSuccessBean implements Serializable {
}
