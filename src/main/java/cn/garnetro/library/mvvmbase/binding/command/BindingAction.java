/*
 * Callback with no arguments that a BindingCommand runs for events such as clicks.
 */
package cn.garnetro.library.mvvmbase.binding.command;

/**
 * 不带参数的绑定动作
 */
public interface BindingAction {
    void call();
}
