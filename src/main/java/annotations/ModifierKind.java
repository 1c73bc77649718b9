/*
 * Enum of twelve Java modifier keywords, used as ModifierSpec and ModifierHolder values.
 */
package annotations;

public enum ModifierKind {

	PUBLIC,
	
	PROTECTED,
	
	PRIVATE,
	
	ABSTRACT,
	
	DEFAULT,
	
	STATIC,
	
	FINAL,
	
	TRANSIENT,
	
	VOLATILE,

	SYNCHRONIZED,
	
	NATIVE,
	
	STRICTFP,
	
}
