// Stand-in for the R8 name of firebase-encoders' ObjectEncoder/ProtobufEncoder encode(value, stream) role
// (firebase-encoders-proto is not served), as app.core.DispatchAdapter's default variant calls it.
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface MessageEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
