package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the "toollaunch" module, as arouter-compiler writes it beside ARouter$$Providers$$toollaunch:
 * it maps the groups of the providers that table names, so that path lookups of them find their
 * group tables.
 */
public class ARouter$$Root$$toollaunch implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("toollaunch", ARouter$$Group$$toollaunch.class);
  }
}
