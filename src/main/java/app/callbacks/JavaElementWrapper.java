/*
 * Presents a ReflectJavaElement as a Kotlin reflection SourceElement. getContainingFile always
 * reports NO_SOURCE_FILE, and toString prints this class name followed by the wrapped element.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;

public final class JavaElementWrapper implements SourceElement {
  public final ReflectJavaElement javaElement;

  public JavaElementWrapper(
          ReflectJavaElement javaElement
  ) {
    // A null element is rejected here, so javaElement is never null afterwards.
    Intrinsics.checkNotNullParameter(javaElement, "javaElement");
    this.javaElement = javaElement;
  }

  @Override
  public final String toString() {
    return JavaElementWrapper.class.getName() + ": " + this.javaElement;
  }

  @Override
  public final SourceFile getContainingFile() {
    return SourceFile.NO_SOURCE_FILE;
  }


}
