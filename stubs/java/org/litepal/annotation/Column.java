// Stand-in for LitePal's column annotation (org.litepal.annotation.Column): ignore = true keeps a
// field out of the model's table. Written from this project's callers.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * LitePal's own Column also declares nullable, unique, defaultValue and index.
     */
    boolean ignore() default false;
}
