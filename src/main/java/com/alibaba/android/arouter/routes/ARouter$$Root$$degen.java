package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of program A ("degen"), as arouter-compiler writes it for the @Route classes of
 * com.elteren.wp.localwp.
 */
public class ARouter$$Root$$degen implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("iglobalroutepathconsts", ARouter$$Group$$iglobalroutepathconsts.class);
  }
}
