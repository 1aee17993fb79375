package app.callbacks;

import java.lang.annotation.Annotation;

import pb.P_2;

/**
 * Wraps a reflected Annotation so it can be passed as a P_2.
 */
public final class AnnotationWrapper implements P_2 {
  public final Annotation delegate;

  public AnnotationWrapper(Annotation delegate) {
    this.delegate = delegate;
  }

}
