// Stand-in for Umeng share's com.umeng.socialize.UMShareConfig. The stand-in's sign-in never asks for
// authorisation, so the setting has no effect.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
