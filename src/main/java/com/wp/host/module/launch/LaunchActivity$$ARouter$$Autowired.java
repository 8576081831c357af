package com.wp.host.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity) target;
    substitute.trackEvent = substitute.getIntent().getExtras() == null ? substitute.trackEvent : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.trackEvent);
    substitute.trackJson = substitute.getIntent().getExtras() == null ? substitute.trackJson : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.trackJson);
    substitute.launchPage = substitute.getIntent().getExtras() == null ? substitute.launchPage : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.launchPage);
  }
}
