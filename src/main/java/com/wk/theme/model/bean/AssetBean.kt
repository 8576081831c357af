package com.wk.theme.model.bean

/** The asset of a theme's icon or widget: the nested ThemeBean.AssetBean. */
typealias AssetBean = ThemeBean.AssetBean
