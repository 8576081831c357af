/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshInitializer (not served here): set once, it is
 * applied to every SmartRefreshLayout as it is built.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
