/*
 * Runtime-retained qualifier, tagged with QualifierAnnotation, carrying one name value to tell
 * injection points apart.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierAnnotation
public @interface NamedAnnotation {
    String name() default "";
}
