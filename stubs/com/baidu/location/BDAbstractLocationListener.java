// Stand-in for Baidu location SDK's com.baidu.location.BDAbstractLocationListener, the callback that
// LocationClient hands each fix (or failed attempt) to, on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
