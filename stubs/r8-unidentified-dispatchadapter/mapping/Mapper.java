// Stand-in for the R8-renamed function interface that app.core.DispatchAdapter's mapping role implements: Guava's
// Function (media3 maps lists with it: variants 1, 2, 4, 6, 7) merged with datatransport's Transformer (the default
// variant: an event to its bytes). It extends the served Guava Function, so Guava's Lists.transform takes it.
package mapping;

public interface Mapper extends com.google.common.base.Function<Object, Object> {
}
