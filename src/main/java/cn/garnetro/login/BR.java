package cn.garnetro.login;

/**
 * Variable ids used by the sign-in bindings. 0 (_all) stands for every property at once; the ids
 * match the app's BR (com.norlaro.overwork.BR).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 2;

  public static final int number = 3;

  public static final int viewModel = 1;
}
