// Stand-in for the R8 name of media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier (package-private
// in the served media3-extractor), as app.core.DispatchAdapter implements it (FLAC / MIDI extension extractors).
package loaders;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorLoader {
    Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException;
}
