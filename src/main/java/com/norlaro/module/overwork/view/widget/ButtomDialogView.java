/*
 * Shows a caller-supplied view as a dialog pinned to the screen bottom, full width and as tall as
 * its content; the constructor only stores the view and flags, and onCreate applies them.
 */
package com.norlaro.module.overwork.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlaro.module.overwork.R;

public class ButtomDialogView extends Dialog {

    private Context mContext;
    private View mView;
    private boolean mIsCancelable;
    /**
     * Passed to setCanceledOnTouchOutside, so it governs taps outside the dialog, while
     * mIsCancelable goes to setCancelable.
     */
    private boolean mIsBackCancelable;

    public ButtomDialogView(Context context,View view,boolean isCancelable,boolean isBackCancelable){
        super(context,R.style.MyDialog);
        this.mContext = context;
        this.mView = view;
        this.mIsCancelable = isCancelable;
        this.mIsBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(mView);
        // 是否能取消显示
        setCancelable(mIsCancelable);
        // 点击空白处是否能取消
        setCanceledOnTouchOutside(mIsBackCancelable);
        //设置窗口的位置及大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示的位置
        // The size changes are made on the window's attributes and only take effect once written
        // back by setAttributes.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }
}
