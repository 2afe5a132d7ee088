/*
 * loadInto puts the three login paths into the map it is given. Each RouteMeta holds the activity
 * class, the lower-cased path, the group name, the extras the route declares with their type
 * codes, and then -1 and Integer.MIN_VALUE for RouteMeta's priority and extra slots. Keys are the
 * paths exactly as written.
 */
package com.alibaba.android.arouter.routes;

import cn.garnetro.login.view.activity.UserLoginActivity;
import cn.garnetro.login.view.activity.UserSupplementActivity;
import cn.garnetro.login.view.activity.UserYzmLoginActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "login", in the form ARouter's annotation processor generates. Registered by
 * RouterManager. */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, "phone"; the code page route below uses a different name, "login_phone".
    atlas.put("/login/PagerLogin", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/login/pagerlogin", "login", new java.util.HashMap<String, Integer>(){{put("phone", 8); }}, -1, -2147483648));
    // Six third-party account extras, all prefixed "sanfang." and all with the same type code as
    // "phone".
    atlas.put("/login/PagerLoginSupplement", RouteMeta.build(RouteType.ACTIVITY, UserSupplementActivity.class, "/login/pagerloginsupplement", "login", new java.util.HashMap<String, Integer>(){{put("sanfang.uid", 8); put("sanfang.openid", 8); put("sanfang.unionid", 8); put("sanfang.user_name", 8); put("sanfang.icon_url", 8); put("sanfang.gender", 8); }}, -1, -2147483648));
    atlas.put("/login/PagerYzmLogin", RouteMeta.build(RouteType.ACTIVITY, UserYzmLoginActivity.class, "/login/pageryzmlogin", "login", new java.util.HashMap<String, Integer>(){{put("login_phone", 8); }}, -1, -2147483648));
  }
}
