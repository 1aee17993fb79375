/*
 * A shared stateless function that casts its argument to MusicFragment and returns its value
 * field.
 */
package analytics.config;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((MusicFragment) obj).value;
    }
}
