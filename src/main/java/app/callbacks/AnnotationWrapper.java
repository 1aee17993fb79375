package app.callbacks;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

/**
 * Wraps a reflected Annotation so it can be passed as a SourceElement.
 */
public final class AnnotationWrapper implements SourceElement {
  public final Annotation delegate;

  public AnnotationWrapper(Annotation delegate) {
    this.delegate = delegate;
  }

  @Override
  public final SourceFile getContainingFile() {
    return SourceFile.NO_SOURCE_FILE;
  }
}
