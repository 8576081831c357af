/*
 * Lists the outcomes of a scene-load callback, each tied to a fixed integer code returned by
 * getValue.
 */
package com.cf.unity3dwallpaper;

/**
 * load scene callback type definition;
 */
public enum LoadSceneCallbackType {
    Unknown(0),
    Load(1),
    Success(2),
    Fail(3);

    private final int value;
    LoadSceneCallbackType(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
