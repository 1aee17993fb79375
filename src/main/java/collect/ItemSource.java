/*
 * Adds to the marker a raw item collection and a lookup from QualifiedName to AnnotationRef.
 */
package collect;

import annotations.AnnotationRef;
import app.names.QualifiedName;

import java.util.Collection;

public interface ItemSource extends BaseTag {
    Collection items();
    AnnotationRef resolve(QualifiedName qualifiedName);
}
