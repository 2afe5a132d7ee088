package cn.garnetro.library.mvvmbase.utils.rxui;

/**
 * The whole text of a TextView after a change.
 */
public interface TextviewTextChangeListener {
    void onTextChange(String value);
}
