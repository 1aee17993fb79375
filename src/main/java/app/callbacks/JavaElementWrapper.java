package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import pb.P_2;

import vb.r_2;

/**
 * Wraps a javaElement so it can be passed as a P_2.
 */
public final class JavaElementWrapper implements P_2 {
  public final r_2 javaElement;

  public JavaElementWrapper(
          r_2 javaElement
  ) {
    // Rejects null at construction, so toString never prints a missing element.
    Intrinsics.checkNotNullParameter(javaElement, "javaElement");
    this.javaElement = javaElement;
  }

  @Override
  public final String toString() {
    return JavaElementWrapper.class.getName() + ": " + this.javaElement;
  }


}
