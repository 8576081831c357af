package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.tools.base.bean.RedPacketInfoBottom
import com.wp.host.module.main.bean.MainTabBean

/**
 * The main screen's server data: the tab configuration and the red-packet guide, each fetched from
 * its API path (ApiPaths.AppApis) on the app's API base.
 */
class MainRepository {
    @Volatile
    private var cancelled = false

    fun fetchTabs(onSuccess: (MutableList<MainTabBean>) -> Unit, onError: (String?) -> Unit) {
        cancelled = false
        HttpRequestBuilder.create(ApiUrlProvider.getUrl(ApiPaths.AppApis.TAB_URL))
            .execute(object : IResponse<String?> {
                override fun onSuccess(data: String?) {
                    if (cancelled) return
                    onSuccess(ArrayList(JSON.parseArray(data ?: "[]", MainTabBean::class.java)))
                }

                override fun onFailure(code: String?, msg: String?) {
                    if (!cancelled) onError(msg)
                }
            })
    }

    fun fetchRedPackInfo(onSuccess: (RedPacketInfoBottom?) -> Unit, onError: (String?) -> Unit) {
        cancelled = false
        HttpRequestBuilder.create(ApiUrlProvider.getUrl(ApiPaths.AppApis.RED_PACKET_INFO_URL))
            .execute(object : IResponse<String?> {
                override fun onSuccess(data: String?) {
                    if (cancelled) return
                    onSuccess(if (data.isNullOrEmpty()) null else JSON.parseObject(data, RedPacketInfoBottom::class.java))
                }

                override fun onFailure(code: String?, msg: String?) {
                    if (!cancelled) onError(msg)
                }
            })
    }

    /** Answers of requests already sent are dropped. */
    fun cancelAll() {
        cancelled = true
    }
}
