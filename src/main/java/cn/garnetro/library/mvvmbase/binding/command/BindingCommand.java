/*
 * Wraps one of two callbacks, and each constructor sets only its own. So execute() on a
 * consumer-built command does nothing, and execute(T) on an action-built command does nothing
 * either.
 */
package cn.garnetro.library.mvvmbase.binding.command;

/**
 * 布局里绑定的命令：点击等事件调用 execute()，带值的事件（如文字变化）调用 execute(T)
 */
public class BindingCommand<T> {

    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
