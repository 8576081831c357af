package com.wk.wallpaper.realpage.details.view.real;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class LazyWallpaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LazyWallpaperActivity substitute = (LazyWallpaperActivity)target;
    substitute.firstIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.firstIntExtra);
    substitute.firstStringExtra = substitute.getIntent().getExtras() == null ? substitute.firstStringExtra : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.firstStringExtra);
    substitute.secondIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.secondIntExtra);
    substitute.thirdIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.thirdIntExtra);
    substitute.fourthIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.fourthIntExtra);
    substitute.fifthIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.fifthIntExtra);
    substitute.secondStringExtra = substitute.getIntent().getExtras() == null ? substitute.secondStringExtra : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.secondStringExtra);
    substitute.sixthIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.sixthIntExtra);
    substitute.seventhIntExtra = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.seventhIntExtra);
    substitute.thirdStringExtra = substitute.getIntent().getExtras() == null ? substitute.thirdStringExtra : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.thirdStringExtra);
    substitute.fourthStringExtra = substitute.getIntent().getExtras() == null ? substitute.fourthStringExtra : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.fourthStringExtra);
    substitute.longExtra = substitute.getIntent().getLongExtra(StringDecoder.decode(""), substitute.longExtra);
    substitute.firstBooleanExtra = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.firstBooleanExtra);
    substitute.secondBooleanExtra = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.secondBooleanExtra);
    substitute.thirdBooleanExtra = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.thirdBooleanExtra);
    substitute.fifthStringExtra = substitute.getIntent().getExtras() == null ? substitute.fifthStringExtra : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.fifthStringExtra);
    substitute.fourthBooleanExtra = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.fourthBooleanExtra);
    substitute.fifthBooleanExtra = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.fifthBooleanExtra);
  }
}
