/*
 * Source-only type annotation, itself marked with AndroidX RestrictTo at library-group-prefix
 * scope; the compiler drops it, so it never reaches class files.
 */
package app.annotation.restricted;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public @interface GroupPrefixRestricted {
}
