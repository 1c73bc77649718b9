/*
 * Runtime-retained, documented marker with no @Target, itself tagged with ReflectiveMarker.
 */
package app.annotation.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ReflectiveMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
