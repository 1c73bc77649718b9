/*
 * Runtime-visible annotation with an optional string label; it has no @Target, so it may go on
 * most declarations.
 */
package app.annotation.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeOnly
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Labeled {
    String value() default "";
}
