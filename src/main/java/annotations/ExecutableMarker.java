/*
 * Documented marker for constructors and methods; with no @Retention it gets the default class
 * retention.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD })
public @interface ExecutableMarker {
}
