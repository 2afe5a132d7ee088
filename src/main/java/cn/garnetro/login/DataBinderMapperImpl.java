/*
 * Resolves the sign-in module's layouts to binding objects in two steps. First the layout id is
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP; then the view's tag must
 * match that layout's expected tag string before the matching binding is built. getLayoutId and
 * convertBrIdToString answer the reverse questions from the nested lookup tables, mapping a tag
 * string to a layout id and a variable id to its name. Unknown input falls through to 0 or null
 * rather than throwing; only a layout of this module with a missing or unexpected tag throws.
 */
package cn.garnetro.login;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.login.databinding.UserloginActivityUserLoginBindingImpl;
import cn.garnetro.login.databinding.UserloginActivityUserSuppleBindingImpl;
import cn.garnetro.login.databinding.UserloginActivityUserYzmLoginBindingImpl;
import cn.garnetro.login.databinding.UserloginLayoutNumberInputItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the sign-in module's layout ids to their binding classes. Layouts it does not own get null,
 * so the mappers from collectDependencies can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because 0 is what the lookup returns for a layout it does not hold.
   */
  private static final int LAYOUT_USERLOGINACTIVITYUSERLOGIN = 1;

  private static final int LAYOUT_USERLOGINACTIVITYUSERSUPPLE = 2;

  private static final int LAYOUT_USERLOGINACTIVITYUSERYZMLOGIN = 3;

  private static final int LAYOUT_USERLOGINLAYOUTNUMBERINPUTITEM = 4;

  /**
   * R.layout id to local case number. SparseIntArray.get gives 0 for an absent key, so 0 means
   * "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.garnetro.login.R.layout.userlogin_activity_user_login, LAYOUT_USERLOGINACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.garnetro.login.R.layout.userlogin_activity_user_supple, LAYOUT_USERLOGINACTIVITYUSERSUPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.garnetro.login.R.layout.userlogin_activity_user_yzm_login, LAYOUT_USERLOGINACTIVITYUSERYZMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.garnetro.login.R.layout.userlogin_layout_number_input_item, LAYOUT_USERLOGINLAYOUTNUMBERINPUTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A foreign layout id yields 0 here and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view carries a tag naming its layout; the check below guards against a view
      // inflated from a different layout than the id claims.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module whose view has no tag is an error, not a fall-through.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERLOGINACTIVITYUSERLOGIN: {
          // For userlogin_activity_user_login the tag must be exactly
          // "layout/userlogin_activity_user_login_0"; any other value throws the exception below.
          if ("layout/userlogin_activity_user_login_0".equals(tag)) {
            return new UserloginActivityUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_activity_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLOGINACTIVITYUSERSUPPLE: {
          if ("layout/userlogin_activity_user_supple_0".equals(tag)) {
            return new UserloginActivityUserSuppleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_activity_user_supple is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLOGINACTIVITYUSERYZMLOGIN: {
          if ("layout/userlogin_activity_user_yzm_login_0".equals(tag)) {
            return new UserloginActivityUserYzmLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_activity_user_yzm_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLOGINLAYOUTNUMBERINPUTITEM: {
          if ("layout/userlogin_layout_number_input_item_0".equals(tag)) {
            return new UserloginLayoutNumberInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_layout_number_input_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same answer as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id, or gives 0 when the tag is not one of the four in the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0..3 gives null, while 3,
    // for example, gives "number".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list on each call, holding the base library's mapper and the base adapters' mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is filled only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    /**
     * Keys and names must stay in step with the constants in BR.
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
   * Filled on first use by getLayoutId, independently of the forward lookup table above.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag check in getDataBinder: tag string to R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/userlogin_activity_user_login_0", cn.garnetro.login.R.layout.userlogin_activity_user_login);
      sKeys.put("layout/userlogin_activity_user_supple_0", cn.garnetro.login.R.layout.userlogin_activity_user_supple);
      sKeys.put("layout/userlogin_activity_user_yzm_login_0", cn.garnetro.login.R.layout.userlogin_activity_user_yzm_login);
      sKeys.put("layout/userlogin_layout_number_input_item_0", cn.garnetro.login.R.layout.userlogin_layout_number_input_item);
    }
  }
}
