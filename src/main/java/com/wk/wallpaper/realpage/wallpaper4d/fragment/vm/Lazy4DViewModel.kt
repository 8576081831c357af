package com.wk.wallpaper.realpage.wallpaper4d.fragment.vm

import androidx.lifecycle.LiveData
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel

/** The 4D tab's categories: the home categories model under the names the 4D screens call. */
class Lazy4DViewModel : LazyHomeViewModel() {

    fun getCategoryData(): LiveData<List<WallPaperCategoryBean>?>? = wallPaperCategories

    fun requestCategories(type: Int) {
        loadCategories(type)
    }
}
