package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elteren.wp.localwp.AlbumActivity;
import com.elteren.wp.localwp.LocalWallpaperActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group "iglobalroutepathconsts" of program A, as arouter-compiler writes it from the
 * @Route and @Autowired annotations of AlbumActivity and LocalWallpaperActivity (parameter kinds:
 * 0 boolean, 3 int, 4 long, 9 serializable).
 */
public class ARouter$$Group$$iglobalroutepathconsts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/iglobalroutepathconsts/fake_local_set", RouteMeta.build(RouteType.ACTIVITY, LocalWallpaperActivity.class, "/iglobalroutepathconsts/fake_local_set", "iglobalroutepathconsts", new HashMap<String, Integer>() {{put("albumType", 3); put("entity", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/iglobalroutepathconsts/fakealbum", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/iglobalroutepathconsts/fakealbum", "iglobalroutepathconsts", new HashMap<String, Integer>() {{put("albumType", 3); put("maxFileSize", 4); put("selectFile", 0); }}, -1, Integer.MIN_VALUE));
  }
}
