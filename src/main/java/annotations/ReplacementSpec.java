/*
 * Attaches required replacement text to a method or constructor, plus optional imports and static
 * imports that default to empty arrays.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface ReplacementSpec {
	public String replacement();

	public String[] imports() default {};

    public String[] staticImports() default {};
}
