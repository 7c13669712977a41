/*
 * Runtime-retained annotation naming an adapter class, with a null-safety flag that defaults to
 * true.
 */
package mdi.sdk.signals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterBinding {
    Class value();
    boolean nullSafe() default true;
}
