/*
 * Integer ids for bindable variables, read by setVariable and InnerBrLookup.
 */
package com.norlaro.overwork;

public class BR {
  public static final int _all = 0;

  public static final int model = 2;

  public static final int number = 3;

  public static final int viewModel = 1;
}
