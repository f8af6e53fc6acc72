package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The singleton scope, as javax.inject.Singleton: a runtime-retained marker with no members, itself
 * tagged with ScopeAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ScopeAnnotation
public @interface SingletonAnnotation {
}
