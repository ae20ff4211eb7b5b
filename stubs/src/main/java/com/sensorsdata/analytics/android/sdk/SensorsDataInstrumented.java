/*
 * Plain stand-in for the Sensors Analytics SDK's marker annotation: the SDK's build plugin tags the
 * listener methods it instruments with it. No registry serves the SDK.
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
