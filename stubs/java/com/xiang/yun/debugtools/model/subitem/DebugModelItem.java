// Stand-in for the xiang.yun scene SDK's debug-tool item.
package com.xiang.yun.debugtools.model.subitem;

import com.xiang.yun.debugtools.model.IDebugModelItemSetting;

public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) { this.setting = setting; }
}
