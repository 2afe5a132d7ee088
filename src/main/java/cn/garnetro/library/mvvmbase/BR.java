package cn.garnetro.library.mvvmbase;

/**
 * Variable ids of this library's layouts. Its two layouts (the title bar and the progress wheel)
 * declare no variables, so only 0 (_all, every property at once) exists.
 */
public class BR {
  public static final int _all = 0;
}
