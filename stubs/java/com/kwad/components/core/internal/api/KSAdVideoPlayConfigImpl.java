// Stand-in for the KuaiShou (com.kwad) native video play options: holds the sound option.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) { this.videoSoundEnable = enable; }
    public boolean isVideoSoundEnable() { return videoSoundEnable; }
}
