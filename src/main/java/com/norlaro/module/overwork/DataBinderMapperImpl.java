/*
 * Maps layout resource ids and view tags to the binding classes of this module's fourteen layouts,
 * and maps binding variable ids to their names. A layout id is first turned into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching
 * BindingImpl. getLayoutId runs the other way, from tag to layout id, using a second table that
 * must hold the same fourteen tags. collectDependencies returns mappers from two library packages
 * whose layouts this class does not list.
 */
package com.norlaro.module.overwork;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.norlaro.module.overwork.databinding.DialogLayoutToolIndexBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkActivityBasicSalaryBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkActivityCalendarBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkActivityHomeBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkActivityMainBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkActivityMonthBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkActivityRecordsBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkAdapterCalendarBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkAdapterDayoffBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkAdapterHourBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkFragmentHourBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkFragmentMonthBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkFragmentRecordBindingImpl;
import com.norlaro.module.overwork.databinding.OverworkMainBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; all of its state sits in static tables that are filled once during
 * class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 14 without gaps. 0 is kept free because SparseIntArray.get returns 0
     * for a missing key, and getDataBinder reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_DIALOGLAYOUTTOOLINDEX = 1;

    private static final int LAYOUT_OVERWORKACTIVITYBASICSALARY = 2;

    private static final int LAYOUT_OVERWORKACTIVITYCALENDAR = 3;

    private static final int LAYOUT_OVERWORKACTIVITYHOME = 4;

    private static final int LAYOUT_OVERWORKACTIVITYMAIN = 5;

    private static final int LAYOUT_OVERWORKACTIVITYMONTH = 6;

    private static final int LAYOUT_OVERWORKACTIVITYRECORDS = 7;

    private static final int LAYOUT_OVERWORKADAPTERCALENDAR = 8;

    private static final int LAYOUT_OVERWORKADAPTERDAYOFF = 9;

    private static final int LAYOUT_OVERWORKADAPTERHOUR = 10;

    private static final int LAYOUT_OVERWORKFRAGMENTHOUR = 11;

    private static final int LAYOUT_OVERWORKFRAGMENTMONTH = 12;

    private static final int LAYOUT_OVERWORKFRAGMENTRECORD = 13;

    private static final int LAYOUT_OVERWORKMAINBOTTOM = 14;

    /**
     * Translates R.layout ids into the local ids above, so the switch in getDataBinder can use
     * them as case labels.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each put pairs a layout resource with its local id. A new layout needs an entry here, a
        // constant, a switch case and a tag entry in InnerLayoutIdLookup; otherwise getDataBinder
        // returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_tool_index, LAYOUT_DIALOGLAYOUTTOOLINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_activity_basic_salary, LAYOUT_OVERWORKACTIVITYBASICSALARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_activity_calendar, LAYOUT_OVERWORKACTIVITYCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_activity_home, LAYOUT_OVERWORKACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_activity_main, LAYOUT_OVERWORKACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_activity_month, LAYOUT_OVERWORKACTIVITYMONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_activity_records, LAYOUT_OVERWORKACTIVITYRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_adapter_calendar, LAYOUT_OVERWORKADAPTERCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_adapter_dayoff, LAYOUT_OVERWORKADAPTERDAYOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_adapter_hour, LAYOUT_OVERWORKADAPTERHOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_fragment_hour, LAYOUT_OVERWORKFRAGMENTHOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_fragment_month, LAYOUT_OVERWORKFRAGMENTMONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_fragment_record, LAYOUT_OVERWORKFRAGMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overwork_main_bottom, LAYOUT_OVERWORKMAINBOTTOM);
    }

    /**
     * Builds the binding for a single-root layout. For example, a view inflated from
     * overwork_activity_home arrives with layoutId R.layout.overwork_activity_home, which looks up
     * to 4. Its tag must equal "layout/overwork_activity_home_0", and an
     * OverworkActivityHomeBindingImpl is returned. An unknown layoutId yields null, while a known
     * one with a missing or mismatched tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means layoutId is not in the table, so the method skips the switch and
        // returns null rather than throwing.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout the tag is the only check that the view came from the expected
            // layout, so a null tag is treated as an error, not as a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case calls equals on the string literal, so a tag that is not a String, or
                // a String naming another layout, fails the test and reaches the throw.
                case  LAYOUT_DIALOGLAYOUTTOOLINDEX: {
                    if ("layout/dialog_layout_tool_index_0".equals(tag)) {
                        return new DialogLayoutToolIndexBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_layout_tool_index is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKACTIVITYBASICSALARY: {
                    if ("layout/overwork_activity_basic_salary_0".equals(tag)) {
                        return new OverworkActivityBasicSalaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_activity_basic_salary is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKACTIVITYCALENDAR: {
                    if ("layout/overwork_activity_calendar_0".equals(tag)) {
                        return new OverworkActivityCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_activity_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKACTIVITYHOME: {
                    if ("layout/overwork_activity_home_0".equals(tag)) {
                        return new OverworkActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKACTIVITYMAIN: {
                    if ("layout/overwork_activity_main_0".equals(tag)) {
                        return new OverworkActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKACTIVITYMONTH: {
                    if ("layout/overwork_activity_month_0".equals(tag)) {
                        return new OverworkActivityMonthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_activity_month is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKACTIVITYRECORDS: {
                    if ("layout/overwork_activity_records_0".equals(tag)) {
                        return new OverworkActivityRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_activity_records is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKADAPTERCALENDAR: {
                    if ("layout/overwork_adapter_calendar_0".equals(tag)) {
                        return new OverworkAdapterCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_adapter_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKADAPTERDAYOFF: {
                    if ("layout/overwork_adapter_dayoff_0".equals(tag)) {
                        return new OverworkAdapterDayoffBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_adapter_dayoff is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKADAPTERHOUR: {
                    if ("layout/overwork_adapter_hour_0".equals(tag)) {
                        return new OverworkAdapterHourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_adapter_hour is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKFRAGMENTHOUR: {
                    if ("layout/overwork_fragment_hour_0".equals(tag)) {
                        return new OverworkFragmentHourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_fragment_hour is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKFRAGMENTMONTH: {
                    if ("layout/overwork_fragment_month_0".equals(tag)) {
                        return new OverworkFragmentMonthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_fragment_month is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKFRAGMENTRECORD: {
                    if ("layout/overwork_fragment_record_0".equals(tag)) {
                        return new OverworkFragmentRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_fragment_record is invalid. Received: " + tag);
                }
                case  LAYOUT_OVERWORKMAINBOTTOM: {
                    if ("layout/overwork_main_bottom_0".equals(tag)) {
                        return new OverworkMainBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overwork_main_bottom is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an unknown layout id, because every known id either returns a binding
        // or throws inside its case.
        return null;
    }

    /**
     * Overload for a binding spread over several root views. A null or empty array gives null. For
     * a known layout the first view must still carry a tag, but every path then returns null or
     * throws, so no binding in this module is built from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked; the other views in the array are never inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its R.layout id. A null or unrecognised tag gives 0,
     * the same "not found" value the layout table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // tmpVal is an Integer so that an absent key comes back as null and is turned into 0;
        // unboxing it directly would throw a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a variable id; for example, 2 gives "model", and the numbers match the
     * constants in BR.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids never put.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Capacity 2 matches the two adds below. Each call creates new mapper instances rather than
     * reusing earlier ones.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested holder class, it fills its table when convertBrIdToString first touches it, not
     * when DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 4 is only a sizing hint. The four ids of BR are stored.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
            sKeys.put(2, "model");
            sKeys.put(3, "number");
        }
    }

    /**
     * Its keys must match, character for character, the literals tested in getDataBinder, so that
     * a tag resolved by getLayoutId leads back to the same binding case. The table is filled on
     * first use by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 14 is a sizing hint; fourteen tags are stored, one per layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/dialog_layout_tool_index_0", R.layout.dialog_layout_tool_index);
            sKeys.put("layout/overwork_activity_basic_salary_0", R.layout.overwork_activity_basic_salary);
            sKeys.put("layout/overwork_activity_calendar_0", R.layout.overwork_activity_calendar);
            sKeys.put("layout/overwork_activity_home_0", R.layout.overwork_activity_home);
            sKeys.put("layout/overwork_activity_main_0", R.layout.overwork_activity_main);
            sKeys.put("layout/overwork_activity_month_0", R.layout.overwork_activity_month);
            sKeys.put("layout/overwork_activity_records_0", R.layout.overwork_activity_records);
            sKeys.put("layout/overwork_adapter_calendar_0", R.layout.overwork_adapter_calendar);
            sKeys.put("layout/overwork_adapter_dayoff_0", R.layout.overwork_adapter_dayoff);
            sKeys.put("layout/overwork_adapter_hour_0", R.layout.overwork_adapter_hour);
            sKeys.put("layout/overwork_fragment_hour_0", R.layout.overwork_fragment_hour);
            sKeys.put("layout/overwork_fragment_month_0", R.layout.overwork_fragment_month);
            sKeys.put("layout/overwork_fragment_record_0", R.layout.overwork_fragment_record);
            sKeys.put("layout/overwork_main_bottom_0", R.layout.overwork_main_bottom);
        }
    }
}
