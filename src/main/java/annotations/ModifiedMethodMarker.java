/*
 * Documented method marker kept in class files; its ModifierSpec lists PUBLIC, PRIVATE, STATIC and
 * FINAL, and it declares no elements of its own.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@ModifierSpec(modifier = { ModifierKind.PUBLIC, ModifierKind.PRIVATE, ModifierKind.STATIC,
    ModifierKind.FINAL })
public @interface ModifiedMethodMarker {
}
