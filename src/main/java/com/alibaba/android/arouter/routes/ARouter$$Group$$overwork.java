/*
 * Puts the five activity routes of the overwork group into the route map. Each second path segment
 * names a page, none declares extras, and the paths are already lower case, so the third argument
 * equals the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.module.overwork.view.activity.OverworkCalendarActivity;
import com.norlaro.module.overwork.view.activity.OverworkMonthActivity;
import com.norlaro.module.overwork.view.activity.OverworkRecordsActivity;
import com.norlaro.module.overwork.view.activity.OverworkSetSalaryActivity;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "overwork", in the form ARouter's annotation processor generates. Registered by
 * RouterManager. */
public class ARouter$$Group$$overwork implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/overwork/pager_calendar", RouteMeta.build(RouteType.ACTIVITY, OverworkCalendarActivity.class, "/overwork/pager_calendar", "overwork", null, -1, -2147483648));
    // Also reachable as /main/Main; both entries must name the same class for the two paths to
    // stay the same page.
    atlas.put("/overwork/pager_main", RouteMeta.build(RouteType.ACTIVITY, OverworkMainActivity.class, "/overwork/pager_main", "overwork", null, -1, -2147483648));
    atlas.put("/overwork/pager_month", RouteMeta.build(RouteType.ACTIVITY, OverworkMonthActivity.class, "/overwork/pager_month", "overwork", null, -1, -2147483648));
    // Same path tail as /overworkf/pager_record, but this entry is an ACTIVITY route; the record
    // fragment is in its own group, so the two keys never collide.
    atlas.put("/overwork/pager_record", RouteMeta.build(RouteType.ACTIVITY, OverworkRecordsActivity.class, "/overwork/pager_record", "overwork", null, -1, -2147483648));
    atlas.put("/overwork/pager_salary", RouteMeta.build(RouteType.ACTIVITY, OverworkSetSalaryActivity.class, "/overwork/pager_salary", "overwork", null, -1, -2147483648));
  }
}
