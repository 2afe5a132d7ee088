/*
 * Puts a single FRAGMENT route, in its own overworkf group, into the route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.module.overwork.view.fragment.kt.OverworkRecordFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "overworkf", in the form ARouter's annotation processor generates. Registered by
 * RouterManager. */
public class ARouter$$Group$$overworkf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT makes navigating to this path return a fragment instance instead of
    // starting an activity.
    atlas.put("/overworkf/pager_record", RouteMeta.build(RouteType.FRAGMENT, OverworkRecordFragment.class, "/overworkf/pager_record", "overworkf", null, -1, -2147483648));
  }
}
