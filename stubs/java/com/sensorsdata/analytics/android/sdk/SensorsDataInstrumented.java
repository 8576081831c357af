/*
 * Stand-in for the SensorsData SDK's @SensorsDataInstrumented marker (not served here): the SDK's
 * build plugin puts it on methods it has instrumented. It has no effect at run time.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SensorsDataInstrumented {
}
