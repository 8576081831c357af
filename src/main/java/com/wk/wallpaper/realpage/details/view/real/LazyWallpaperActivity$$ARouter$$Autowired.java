/*
 * Copies launch parameters from the activity's Intent into the matching fields of a
 * LazyWallpaperActivity when ARouter's autowiring calls inject. Each read passes the field's
 * current value as the default, so a field keeps its initial value when its extra is missing.
 * Integer, long and boolean extras use the Intent's typed getters, and string extras are read from
 * the extras Bundle after a null check.
 */
package com.wk.wallpaper.realpage.details.view.real;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

/**
 * inject expects its target to be a LazyWallpaperActivity; any other type fails the cast with a
 * ClassCastException.
 */
public class LazyWallpaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up from ARouter on each inject call and kept in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LazyWallpaperActivity substitute = (LazyWallpaperActivity)target;
    // getIntExtra returns the supplied default when the key is absent, so a mode initialised to 0
    // stays 0 if no such extra was put.
    substitute.mode = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.mode);
    // getExtras returns null when the Intent carries no extras at all, so the check avoids calling
    // getString on null. Bundle.getString with a default also returns that default when the key is
    // missing or maps to null.
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.source);
    substitute.categoryId = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.categoryId);
    substitute.targetPosition = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.targetPosition);
    substitute.extraId = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.extraId);
    substitute.tabId = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.tabId);
    substitute.loadKey = substitute.getIntent().getExtras() == null ? substitute.loadKey : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.loadKey);
    substitute.displayType = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.displayType);
    substitute.loadStrategy = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.loadStrategy);
    substitute.routeExtra = substitute.getIntent().getExtras() == null ? substitute.routeExtra : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.routeExtra);
    substitute.extraTag = substitute.getIntent().getExtras() == null ? substitute.extraTag : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.extraTag);
    // getLongExtra returns the default rather than converting an extra that was stored as an int,
    // so the caller must put this value as a long.
    substitute.wallpaperId = substitute.getIntent().getLongExtra(StringDecoder.decode(""), substitute.wallpaperId);
    substitute.chargeEnabled = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.chargeEnabled);
    substitute.openLoginOnBack = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.openLoginOnBack);
    substitute.openMainOnBack = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.openMainOnBack);
    substitute.pageSource = substitute.getIntent().getExtras() == null ? substitute.pageSource : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.pageSource);
    substitute.openVipPage = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.openVipPage);
    substitute.callShowEntry = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.callShowEntry);
  }
}
