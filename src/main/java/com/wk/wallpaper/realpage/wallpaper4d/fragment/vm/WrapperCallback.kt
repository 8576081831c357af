/*
 * Filters the 3D wallpaper response for UnityViewModel by keeping only the composites whose scene
 * name equals one of two encoded names. It posts the result, or an empty list on failure, to the
 * view model's LiveData.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.vm

import com.telravik.tool.network.response.IResponse
import com.xm.interaction.model.Wp3DItemData
import com.xm.interaction.model.Wp3DWrapper
import unnamed.StringDecoder

class WrapperCallback(private val model: UnityViewModel) : IResponse<Wp3DWrapper?> {

    override fun onSuccess(wrapper: Wp3DWrapper?) {
        // If the wrapper or its composites are null, nothing is posted and observers keep the
        // previous value.
        wrapper?.let {
            val composites = it.composites
            composites ?: return

            val filteredList = mutableListOf<Wp3DItemData>()
            for (item in composites) {
                val sceneName = item.composite_data.scene_name
                // Items with a null or empty scene name are dropped before the comparison.
                if (sceneName.isNullOrEmpty()) {
                    continue
                }
                // Both names are decoded again for every item and must match exactly.
                if (sceneName == StringDecoder.decode("E/oHc3fRRKbjQjwnqRdREw==") ||
                    sceneName == StringDecoder.decode("juq//0Z8P0+Iufu1UOBTaA==")
                ) {
                    filteredList.add(item)
                }
            }

            // postValue lets this run off the main thread, and the list is copied into a new
            // ArrayList before it is handed over.
            model.getListLiveData().postValue(ArrayList(filteredList))
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        // Any failure posts an empty list and ignores both code and msg, so observers see a
        // cleared list.
        model.getListLiveData().postValue(mutableListOf())
    }
}
