// Stand-in for the xiang.yun scene SDK's debug-tool page model.
package com.xiang.yun.debugtools.model;

public class DebugModel {
    private final long tag = System.nanoTime();

    public long getDebugModelTag() { return tag; }
}
