package com.quavetix.wallpaper.ai

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route parameters of /fake/aiResultActivity, as arouter-compiler would inject them (extra name = field name). */
class `FakeAIResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as FakeAIResultActivity
        val intent = substitute.intent
        substitute.ratio = intent.getFloatExtra("ratio", substitute.ratio)
        substitute.type = intent.getIntExtra("type", substitute.type)
        substitute.filePath = intent.extras?.getString("filePath", substitute.filePath) ?: substitute.filePath
        substitute.imageRes = intent.getIntExtra("imageRes", substitute.imageRes)
        substitute.originUrl = intent.extras?.getString("originUrl", substitute.originUrl) ?: substitute.originUrl
        substitute.resultUrl = intent.extras?.getString("resultUrl", substitute.resultUrl) ?: substitute.resultUrl
        substitute.styleType = intent.extras?.getString("styleType", substitute.styleType) ?: substitute.styleType
        substitute.sizeType = intent.extras?.getString("sizeType", substitute.sizeType) ?: substitute.sizeType
        substitute.text = intent.extras?.getString("text", substitute.text) ?: substitute.text
        substitute.strength = intent.getFloatExtra("strength", substitute.strength)
    }
}
