/*
 * Runtime-retained marker for fields, parameters and local variables, tagged through ModifierSpec
 * with the FINAL kind; Java does not record annotations on local variables in class files.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@ModifierSpec(modifier = ModifierKind.FINAL)
public @interface FinalMarker {
}
