/*
 * Maps this package's layout resource ids to their binding classes and back. getDataBinder turns a
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/..._0" string before building the matching
 * *BindingImpl. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns the BR ids into names, and collectDependencies
 * returns the mappers of four other packages.
 */
package com.norlaro.overwork;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.norlaro.overwork.databinding.ActivitySetupBindingImpl;
import com.norlaro.overwork.databinding.ActivityUserSuggestBindingImpl;
import com.norlaro.overwork.databinding.ActivityWebLinkBindingImpl;
import com.norlaro.overwork.databinding.ThirdlibActivityIntermediateLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * code treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSETUP = 1;

  private static final int LAYOUT_ACTIVITYUSERSUGGEST = 2;

  private static final int LAYOUT_ACTIVITYWEBLINK = 3;

  private static final int LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING = 4;

  /**
   * Capacity 4 matches the four layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.overwork.R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.overwork.R.layout.activity_user_suggest, LAYOUT_ACTIVITYUSERSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.overwork.R.layout.activity_web_link, LAYOUT_ACTIVITYWEBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.overwork.R.layout.thirdlib_activity_intermediate_loading, LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another package's layout is not in the table, so this reads 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails loudly here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETUP: {
          // Only this exact tag string is accepted; any other tag on an activity_setup root
          // throws, with the tag it received in the message.
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSUGGEST: {
          if ("layout/activity_user_suggest_0".equals(tag)) {
            return new ActivityUserSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLINK: {
          if ("layout/activity_web_link_0".equals(tag)) {
            return new ActivityWebLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_link is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING: {
          if ("layout/thirdlib_activity_intermediate_loading_0".equals(tag)) {
            return new ThirdlibActivityIntermediateLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thirdlib_activity_intermediate_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know.
    return null;
  }

  /**
   * Returns null in every case that does not throw; for a known layout it still requires views[0]
   * to carry a tag, and views past index 0 are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the resource id; a tag missing from the map yields 0 rather than null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids it lacks, so any id outside 0–3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    result.add(new cn.garnetro.login.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norlaro.module.overwork.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys and names must match the values in BR, e.g. 1 -> "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "model");
      sKeys.put(3, "number");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each "layout/..._0" tag maps to its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_setup_0", com.norlaro.overwork.R.layout.activity_setup);
      sKeys.put("layout/activity_user_suggest_0", com.norlaro.overwork.R.layout.activity_user_suggest);
      sKeys.put("layout/activity_web_link_0", com.norlaro.overwork.R.layout.activity_web_link);
      sKeys.put("layout/thirdlib_activity_intermediate_loading_0", com.norlaro.overwork.R.layout.thirdlib_activity_intermediate_loading);
    }
  }
}
