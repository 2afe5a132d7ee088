/*
 * Holds one permission name string in a nested permission class.
 */
package com.norlaro.overwork;

public final class Manifest {
    public final static class permission {
        public static final java.lang.String jijiaban = "getui.permission.GetuiService.com.norlaro.jijiaban";
    }
}
