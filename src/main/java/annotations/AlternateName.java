/*
 * Runtime-readable annotation for fields or methods: value holds the required primary name and
 * alternate lists extra names, empty by default.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD, ElementType.METHOD })
public @interface AlternateName {
    String[] alternate() default {};
    String value();
}
