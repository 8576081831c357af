/*
 * Sends AI requests and publishes their outcomes through LiveData. loadConfig, reloadConfig and
 * loadTags fetch data with a plain route call and post it to config or tags. analyzeImage and
 * sendTextQuery build a JSON body, send it with a 30-second timeout and no retries, and post the
 * reply to the shared result LiveData. On failure they show a toast and post null, so an observer
 * of result sees one value per request either way.
 */
package com.wk.ai.model

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.DefaultRetryPolicy
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.network.response.IResponse
import com.wk.ai.model.bean.AiConfigBean
import com.wk.ai.model.bean.AiResultBean
import org.json.JSONObject
import unnamed.ApiUrlProvider
import unnamed.BitmapBase64Encoder
import unnamed.HttpRequestBuilder
import unnamed.JsonParams
import unnamed.SensorsAnalyticsHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Ai应用 ViewModel
 */
class AIViewModel : ViewModel() {
    /**
     * ai 模型配置
     */
    val config = MutableLiveData<AiConfigBean>()

    /**
     * ai 模型标签
     */
    val tags = MutableLiveData<List<String>>()

    /**
     * ai 分析结果
     */
    val result = MutableLiveData<AiResultBean>()


    /**
     * 获取ai 配置
     */
    fun loadConfig() {
        // Posts with postValue, so the callback thread does not matter; observers get the bean on
        // the main thread.
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .submit(object : IResponse<AiConfigBean> {
                override fun onSuccess(bean: AiConfigBean) {
                    config.postValue(bean)
                }

                // A failed fetch posts nothing, so config keeps its previous value or stays unset.
                override fun onFailure(code: String, msg: String) {

                }
            })
    }

    /**
     * 分析图片
     * @param apiKey apiKey
     * @param systemPrompt 系统提示词
     * @param modelName 模型名称
     * @param temperature 温度
     * @param imagePath 图片路径
     */
    fun analyzeImage(
        apiKey: String, systemPrompt: String, modelName: String, temperature: Float, imagePath: String
    ) {
        // 请求开始时间，用于统计耗时
        var startTime = System.currentTimeMillis()

        // Decoding, compressing and encoding the image are kept off the calling thread, and the
        // request is also started from this block.
        ThreadUtils2.runOnBackground {
            // 按采样率压缩图片
            var resourceBitmap = BitmapFactory.decodeFile(imagePath)
            // Shrinks by a power-of-two sample size until both sides fit 1000, for example
            // 4000x3000 becomes 1000x750 at size 4. The true flag recycles the decoded source.
            resourceBitmap = ImageUtils.compressBySampleSize(resourceBitmap, 1000, 1000, true)


            // Six body fields: a fixed value, the key, the model, the prompt, the temperature and
            // the image.
            val params = JSONObject()
            params.put(StringDecoder.decode(""), "")
            params.put(StringDecoder.decode(""), apiKey)
            params.put(StringDecoder.decode(""), modelName)
            params.put(StringDecoder.decode(""), systemPrompt)
            params.put(StringDecoder.decode(""), temperature)
            // The compressed bitmap goes inline as Base64, so the body size grows with the image.
            params.put(StringDecoder.decode(""), BitmapBase64Encoder.encode(resourceBitmap))

            // Volley's DefaultRetryPolicy(30000, 0, 0f) means a 30-second timeout, no retries and
            // no backoff.
            HttpRequestBuilder
                .findRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
                .setRetryPolicy(
                    DefaultRetryPolicy(
                        30000,
                        0,
                        0f
                    )
                )
                .execute(
                    JsonParams(params),
                    object : IResponse<AiResultBean> {
                        override fun onSuccess(bean: AiResultBean) {
                            SensorsAnalyticsHelper.trackEvent2(
                                StringDecoder.decode(""), JSONObject().apply {
                                    put(StringDecoder.decode(""), StringDecoder.decode(""))
                                    // Whole seconds from the call until the reply, using integer
                                    // division: 2500 ms gives 2. startTime is taken before the
                                    // background block, so decoding time is included.
                                    put(StringDecoder.decode(""), ((System.currentTimeMillis() - startTime) / 1000))
                                }
                            )
                            // Posted after the analytics event. sendTextQuery uses the opposite
                            // order.
                            result.postValue(bean)
                        }

                        // Picks the toast text: a code equal to the first constant gets a fixed
                        // text, a msg equal to the second constant is shown as it is, and anything
                        // else gets a default text.
                        override fun onFailure(code: String, msg: String) {
                            when {
                                StringDecoder.decode("") == code -> ToastUtils.showShort(StringDecoder.decode(""))
                                StringDecoder.decode("") == msg -> ToastUtils.showShort(msg)
                                else -> ToastUtils.showShort(StringDecoder.decode(""))
                            }
                            // Null marks the end of a failed request for observers of result.
                            result.postValue(null)
                        }
                    }
                )
        }
    }

    /**
     * 获取ai 标签
     */
    fun loadTags(){
        // Same pattern as loadConfig. A failure leaves tags unchanged.
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .submit(object : IResponse<List<String>> {
                override fun onSuccess(data: List<String>) {
                    tags.postValue(data)
                }

                override fun onFailure(code: String, msg: String) {

                }
            })
    }

    /**
     * 获取ai 配置
     */
    fun reloadConfig() {
        // Sends the same request as loadConfig and writes to the same config LiveData, so the
        // later reply wins.
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .submit(object : IResponse<AiConfigBean> {
                override fun onSuccess(bean: AiConfigBean) {
                    config.postValue(bean)
                }

                override fun onFailure(code: String, msg: String) {

                }
            })
    }

    /**
     * 发送文本请求
     * @param apiKey apiKey
     * @param systemPrompt 系统提示词
     * @param modelName 模型名称
     */
    fun sendTextQuery(
        apiKey: String, systemPrompt: String,
        modelName: String
    ) {
        // 请求开始时间，用于统计耗时
        var startTime = System.currentTimeMillis()

        // Built on the calling thread: four fields, with no temperature and no image.
        val params = JSONObject()
        params.put(StringDecoder.decode(""), "")
        params.put(StringDecoder.decode(""), apiKey)
        params.put(StringDecoder.decode(""), modelName)
        params.put(StringDecoder.decode(""), systemPrompt)

        HttpRequestBuilder.findRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    0,
                    0f
                )
            )
            .execute(JsonParams(params), object : IResponse<AiResultBean> {
                override fun onSuccess(bean: AiResultBean) {
                    // The result is posted before the elapsed-time event is sent.
                    result.postValue(bean)
                    SensorsAnalyticsHelper.trackEvent2(
                        StringDecoder.decode(""), JSONObject().apply {
                            put(StringDecoder.decode(""), StringDecoder.decode(""))
                            put(StringDecoder.decode(""), ((System.currentTimeMillis() - startTime) / 1000))
                        }
                    )
                }

                // Uses the same toast choice as analyzeImage, then posts null to result.
                override fun onFailure(code: String, msg: String) {
                    when {
                        StringDecoder.decode("") == code -> ToastUtils.showShort(StringDecoder.decode(""))
                        StringDecoder.decode("") == msg -> ToastUtils.showShort(msg)
                        else -> ToastUtils.showShort(StringDecoder.decode(""))
                    }
                    result.postValue(null)
                }
            })
    }
}
