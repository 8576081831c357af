/*
 * Copies launch extras from an AIResultActivity's intent into its fields, one extra per field,
 * each read under a key from StringDecoder.decode. Every read passes the field's current value as
 * the fallback, so a missing extra leaves that field unchanged, and inject must run after the
 * fields hold their defaults.
 */
package com.wk.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * 自动生成,勿动
 */
public class `AIResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: AIResultActivity = target as AIResultActivity
    // String fields check extras for null first and pass the current value as the default to
    // getString. The trailing !! throws if the result is still null, for example when the field
    // starts out null and the key is absent.
    substitute.imageUrl = (if (substitute.intent.extras == null) substitute.imageUrl else
        substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.imageUrl))!!
    substitute.downloadUrl = (if (substitute.intent.extras == null) substitute.downloadUrl else
        substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.downloadUrl))!!
    // getIntExtra and getFloatExtra take the fallback directly, so these reads need no null check
    // on extras.
    substitute.mode = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.mode)
    substitute.prompt = (if (substitute.intent.extras == null) substitute.prompt else
        substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.prompt))!!
    substitute.category = (if (substitute.intent.extras == null) substitute.category else
        substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.category))!!
    substitute.tag = (if (substitute.intent.extras == null) substitute.tag else
        substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.tag))!!
    substitute.source = (if (substitute.intent.extras == null) substitute.source else
        substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.source))!!
    substitute.placeholderRes = substitute.intent.getIntExtra(StringDecoder.decode(""),
        substitute.placeholderRes)
    substitute.ratio = substitute.intent.getFloatExtra(StringDecoder.decode(""), substitute.ratio)
    substitute.duration = substitute.intent.getFloatExtra(StringDecoder.decode(""), substitute.duration)
  }
}
