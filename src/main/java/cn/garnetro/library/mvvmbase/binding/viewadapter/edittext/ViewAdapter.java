/*
 * Binding adapter that turns an EditText's text changes into calls of a BindingCommand<String>.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.edittext;

import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * 文字每次变化时把当前文字交给命令
     */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        // With no command bound, no watcher is added.
        if (textChanged == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Runs on every change, including text set from code, and passes the full current
                // text rather than the changed part. Each call of this adapter adds one more
                // watcher, and none is removed here.
                textChanged.execute(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
