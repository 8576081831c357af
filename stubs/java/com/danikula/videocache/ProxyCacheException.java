/*
 * Stand-in for AndroidVideoCache's ProxyCacheException (com.danikula.videocache), which no registry
 * here serves: the checked error of the video cache's sources and proxy.
 */
package com.danikula.videocache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }
}
