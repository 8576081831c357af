package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the "toolbucket" module, as arouter-compiler writes it beside ARouter$$Providers$$toolbucket:
 * it maps the groups of the providers that table names, so that path lookups of them find their
 * group tables.
 */
public class ARouter$$Root$$toolbucket implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("toolecpm", ARouter$$Group$$toolecpm.class);
    routes.put("toolstatistics", ARouter$$Group$$toolstatistics.class);
    routes.put("toolark", ARouter$$Group$$toolark.class);
    routes.put("toolconfig", ARouter$$Group$$toolconfig.class);
  }
}
