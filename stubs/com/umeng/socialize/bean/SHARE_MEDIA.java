// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app signs in with,
// each with the package name of its app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"),
    QQ("com.tencent.mobileqq", "QQ"),
    SINA("com.sina.weibo", "微博");

    private final String packageName;
    private final String label;

    SHARE_MEDIA(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    /** Package name of the platform's own app. */
    public String getPackageName() {
        return packageName;
    }

    /** The platform's name as users know it. */
    public String getLabel() {
        return label;
    }
}
