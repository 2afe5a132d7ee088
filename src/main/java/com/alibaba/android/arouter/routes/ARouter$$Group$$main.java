/*
 * Puts the three "main" group paths into the route map. None of them declares extras, so each
 * parameter map is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import com.norlaro.overwork.suggest.UserSuggestActivity;
import com.norlaro.overwork.view.AppSetupActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "main", in the form ARouter's annotation processor generates. Registered by
 * RouterManager. */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Opens the same activity as /overwork/pager_main, so either path starts OverworkMainActivity;
    // changing the class here does not change the other route.
    atlas.put("/main/Main", RouteMeta.build(RouteType.ACTIVITY, OverworkMainActivity.class, "/main/main", "main", null, -1, -2147483648));
    atlas.put("/main/setup", RouteMeta.build(RouteType.ACTIVITY, AppSetupActivity.class, "/main/setup", "main", null, -1, -2147483648));
    atlas.put("/main/user_suggest", RouteMeta.build(RouteType.ACTIVITY, UserSuggestActivity.class, "/main/user_suggest", "main", null, -1, -2147483648));
  }
}
