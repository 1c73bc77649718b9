/*
 * Marks a method or constructor with one required string, given positionally.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface SignatureSpec {
	String value();
}
