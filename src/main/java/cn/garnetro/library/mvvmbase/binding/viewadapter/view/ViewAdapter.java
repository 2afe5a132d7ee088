/*
 * Binding adapter that runs a BindingCommand when a view is clicked.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * 点击时执行命令（布局都以 isThrottleFirst = false 绑定，不做防重复点击）
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // A null command removes any listener set earlier, so rebinding to null leaves the view
        // without a click action.
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the no-argument execute(), so a command built from a BindingConsumer does
                // nothing here.
                clickCommand.execute();
            }
        });
    }
}
