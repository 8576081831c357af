/*
 * Fetches 3D wallpaper items for a wallpaper type and publishes them through one LiveData for the
 * UI to observe. loadData sends the request on an IO dispatcher, and WrapperCallback posts either
 * the filtered items or an empty list on failure.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.interaction.model.Wp3DItemData
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ApiUrlProvider
import unnamed.DispatcherProvider
import unnamed.HttpRequestBuilder
import unnamed.JsonParams
import unnamed.StringDecoder

class UnityViewModel : ViewModel() {

    /**
     * The getter exposes this as mutable so that WrapperCallback can post results into it.
     */
    private val dataLiveData = MutableLiveData<List<Wp3DItemData>>()

    fun getListLiveData(): MutableLiveData<List<Wp3DItemData>> {
        return dataLiveData
    }

    fun loadData(wallpaperType: Int) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(DispatcherProvider.io()) {
            val url = StringDecoder.decode(
                if (wallpaperType == 11) {
                    "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/rU0OxRNHoqitf/YTSdidGyE6q6gWe6gAvEsEx6KiPSMg=="
                } else {
                    "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/ruKT8XYxzYNOabmeRZC1K+rNMub8cw817Axhn9qXkw5g=="
                }
            )
            HttpRequestBuilder.create(ApiUrlProvider.url(url))
                .request(JsonParams(JSONObject()), WrapperCallback(this@UnityViewModel))
        }
    }
}
