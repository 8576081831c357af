/*
 * Stand-in for ByteDance AppLog's RangersHttpException (com.bytedance.applog.network), which no
 * registry here serves: the checked error of AppLog's pluggable HTTP client.
 */
package com.bytedance.applog.network;

public class RangersHttpException extends Exception {

    public RangersHttpException(int responseCode, String message) {
        super(message);
    }
}
