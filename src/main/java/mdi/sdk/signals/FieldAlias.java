/*
 * Runtime-retained annotation giving a primary name plus optional alternate names, empty by
 * default.
 */
package mdi.sdk.signals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    
    String value();
    String[] alternate() default {};
}
