// Stand-in for LitePal's org.litepal.annotation.Column (only `unique`, which the entities use):
// a field marked unique gets a UNIQUE column, so saving a second row with the same value fails.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /**
     * Whether the column's values must be unique.
     */
    boolean unique() default false;
}
