/*
 * Runtime-retained field marker whose ModifierSpec names FINAL; unlike FinalMarker, it cannot be
 * placed on parameters or local variables.
 */
package fieldannotations;

import annotations.ModifierKind;
import annotations.ModifierSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ModifierSpec(modifier = ModifierKind.FINAL)
public @interface FinalFieldMarker {
}
