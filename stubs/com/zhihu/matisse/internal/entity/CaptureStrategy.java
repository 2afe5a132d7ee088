// Stand-in for the Matisse image picker's com.zhihu.matisse.internal.entity.CaptureStrategy: where a
// photo taken from the picker is stored and the FileProvider authority that shares it with the camera.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.authority = authority;
    }
}
