/*
 * Stand-in for the Unity engine's IUnityPlayerLifecycleEvents (com.unity3d.player, part of a Unity
 * export; no registry serves it). The stand-in UnityPlayer never unloads or quits, so it never
 * calls these.
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
