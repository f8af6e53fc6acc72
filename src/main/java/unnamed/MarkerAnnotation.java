package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained marker with no members, itself tagged with AnnotationTypeMarker.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@AnnotationTypeMarker
public @interface MarkerAnnotation {
}
