// Stand-in for Baidu Map SDK's com.baidu.mapapi.SDKInitializer. The app shows no Baidu map and the
// location stand-in (com.baidu.location) works from Android's own location services, so there is
// nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
