/*
 * Supplies a placeholder row that inflates layout_empty_null against the parent without attaching
 * it; both bind methods are empty, so any data passed in is ignored.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

class EmptyHolder : BasePaperHolder {


  constructor(context: Context, viewGroup: ViewGroup) :
      super(LayoutInflater.from(context).inflate(
          R.layout.layout_empty_null, viewGroup, false))

  /**
   * 绑定数据
   */
  override fun bindDataList(dataList: java.util.ArrayList<AdapterData<*>>) {

  }

  /**
   * 绑定数据
   */
  override fun bindData(data: AdapterData<*>) {
  }
}
