/*
 * Source-only method annotation holding a required value string and an optional list of Mapping
 * entries; each entry pairs a name with an int value and a mask that defaults to 0.
 */
package app.annotation.restricted;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface IntDefinition {


    @NonNull
    Mapping[] intMapping() default {};

    @NonNull
    String value();

    // The empty @Target means Mapping cannot annotate any declaration and is usable only as an
    // element value inside intMapping.
    @Target({})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mapping {

        int mask() default 0;

        @NonNull
        String name();


        int value();
    }
}
