package cn.garnetro.library.mvvmbase.utils.ui;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * The app's date picker: year, month and day wheels opening at today. Callers narrow the range
 * and the wheels, then build() and show().
 */
public class PickerViewUtils {

    private PickerViewUtils() {
    }

    public static TimePickerView.Builder getTimePickerView(Context context, TimePickerView.OnTimeSelectListener listener) {
        return new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(Calendar.getInstance());
    }
}
