package com.wp.host.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class LaunchAdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchAdActivity substitute = (LaunchAdActivity) target;
    substitute.sourceTag = substitute.getIntent().getExtras() == null ? substitute.sourceTag : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.sourceTag);
    substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.targetUrl);
    substitute.adPosition = substitute.getIntent().getExtras() == null ? substitute.adPosition : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.adPosition);
  }
}
