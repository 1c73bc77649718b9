/*
 * Meta-annotation with the same shape as ModifierHolder; FinalMarker, FinalFieldMarker and
 * ModifiedMethodMarker use it to name their ModifierKind values, and value() is deprecated.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ModifierSpec {

	@Deprecated
	Modifier[] value() default {};

	ModifierKind[] modifier() default {};
}
