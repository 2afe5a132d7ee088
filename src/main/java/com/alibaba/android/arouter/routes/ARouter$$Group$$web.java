/*
 * Puts the one web-page route into the route map; it opens AppWebLinkActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.overwork.view.AppWebLinkActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "web", in the form ARouter's annotation processor generates. Registered by
 * RouterManager. */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, "gongju.URL", which callers pass to the page.
    atlas.put("/web/webview", RouteMeta.build(RouteType.ACTIVITY, AppWebLinkActivity.class, "/web/webview", "web", new java.util.HashMap<String, Integer>(){{put("gongju.URL", 8); }}, -1, -2147483648));
  }
}
