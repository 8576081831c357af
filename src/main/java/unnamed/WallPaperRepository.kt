package unnamed

import com.wk.wallpaper.bean.WallPaperCategoryBean

class WallPaperRepository() {
    var presenter: RequestHelper = RequestHelper()

    // 交给 presenter 加载壁纸分类
    fun loadCategories(
        page: Int,
        onSuccess: (List<WallPaperCategoryBean>) -> UnitInstance,
        onError: (String) -> UnitInstance
    ) {
        presenter.loadCategories(page, onSuccess, onError)
    }
}
