// Stand-in for the Baidu (com.baidu.mobads) native response with video material (no loader of the stand-in ever hands one out).
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements NativeResponse {
    public void preloadVideoMaterial() { }
}
