/*
 * Runtime-retained annotation, so reflection can read it, that names a setter prefix (default
 * "with") and a build method (default "build").
 */
package builder.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Builder {
    String withPrefix() default "with";
    String buildMethod() default "build";

}
