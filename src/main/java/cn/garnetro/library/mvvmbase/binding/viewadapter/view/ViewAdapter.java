package cn.garnetro.library.mvvmbase.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * 防重复点击的间隔（毫秒）
     */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * 点击时执行命令；isThrottleFirst 为 true 时，间隔内的再次点击被忽略
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
