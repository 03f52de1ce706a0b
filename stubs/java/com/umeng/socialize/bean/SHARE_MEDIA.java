// Stand-in for UMeng share: the share/login platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms exist here, while UMeng's enum lists many more, such as SINA.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
