package annotations;

/**
 * An annotation found on a Java element (what collect.ItemSource.resolve returns for a qualified name; kotlin-reflect's
 * JavaAnnotation). Its callers read no member of it.
 */
public interface AnnotationRef {
}
