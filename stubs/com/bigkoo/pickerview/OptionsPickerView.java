// Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.OptionsPickerView (not served here).
// The project only declares a field of type OptionsPickerView.Builder and never builds one, so the
// type is all that stands in.
package com.bigkoo.pickerview;

public class OptionsPickerView {

    public static class Builder {
    }
}
