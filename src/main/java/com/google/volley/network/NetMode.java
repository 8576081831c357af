/*
 * Integer constants TEST 0 and RELEASE 1 on a source-only annotation type.
 */
package com.google.volley.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NetMode {
    int TEST = 0;
    int RELEASE = 1;
}
