package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the "toolwebview" module, as arouter-compiler writes it beside ARouter$$Providers$$toolwebview:
 * it maps the groups of the providers that table names, so that path lookups of them find their
 * group tables.
 */
public class ARouter$$Root$$toolwebview implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("toolwebview", ARouter$$Group$$toolwebview.class);
  }
}
