/*
 * Serializable, mutable pairing of any object with a RenderObject, read and written through plain
 * getters and setters. @Keep preserves it from shrinking.
 */
package com.wk.pixel4d.objects;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MyPair implements Serializable {
    public static final long serialVersionUID = 3741669080426329793L;

    public Object first;
    public RenderObject second;

    public MyPair(Object first, RenderObject second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both fields null until the setters assign them.
     */
    public MyPair() {

    }

    public Object getFirst() {
        return first;
    }

    public RenderObject getSecond() {
        return second;
    }

    public void setFirst(Object first) {
        this.first = first;
    }

    public void setSecond(RenderObject second) {
        this.second = second;
    }
}
