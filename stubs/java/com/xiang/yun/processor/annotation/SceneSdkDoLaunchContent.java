// Stand-in for the xiang.yun scene SDK's build-time annotation SceneSdkDoLaunchContent (read only by the SDK's annotation processors).
package com.xiang.yun.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SceneSdkDoLaunchContent {
}
