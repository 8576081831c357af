// Stand-in for the xiang.yun scene SDK's debug-tool item setting.
package com.xiang.yun.debugtools.model;

public interface IDebugModelItemSetting {
}
