package unnamed

/** The pull-to-refresh layout's interface, as SmartRefreshLayout names it. */
typealias RefreshLayout = com.scwang.smartrefresh.layout.api.RefreshLayout
