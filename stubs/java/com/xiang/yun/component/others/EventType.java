// Stand-in for the xiang.yun scene SDK's analytics event types.
package com.xiang.yun.component.others;

public enum EventType {
    TRACK, PROFILE_SET, PROFILE_SET_ONCE;

    public boolean isTrack() { return this == TRACK; }

    public boolean isProfile() { return this != TRACK; }
}
