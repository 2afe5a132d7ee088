/*
 * Integer ids for the bindable variable names, which DataBinderMapperImpl maps back to their
 * names.
 */
package com.norlaro.module.overwork;

public class BR {
    public static final int _all = 0;
    public static final int model = 2;
    public static final int number = 3;
    public static final int viewModel = 1;
}
