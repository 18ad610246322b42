/*
 * Runtime-readable annotation on types or fields that names a required class in value, with a
 * nullSafe flag that defaults to true.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.TYPE, ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ReflectedClass {
    boolean nullSafe() default true;
    Class<?> value();
}
