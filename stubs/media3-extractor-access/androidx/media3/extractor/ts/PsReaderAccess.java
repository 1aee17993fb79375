// Accessor (not a stand-in) for two members of the served media3-extractor 1.4.1 that app.runtime2.PermissionCallback's
// shrunk copy of PsBinarySearchSeeker's timestamp seeker calls: PsBinarySearchSeeker.peekIntAtPosition (private, read
// by reflection) and PsDurationReader.readScrValueFromPack (its class is package-private). This class sits in the
// jar's package so it sees them.
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;

import java.lang.reflect.Method;

public final class PsReaderAccess {
    private PsReaderAccess() {
    }

    /** PsBinarySearchSeeker.peekIntAtPosition(data, position). */
    public static int peekInt(int position, byte[] data) {
        try {
            Method method = PsBinarySearchSeeker.class.getDeclaredMethod("peekIntAtPosition", byte[].class, int.class);
            method.setAccessible(true);
            return (Integer) method.invoke(null, data, position);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PsDurationReader.readScrValueFromPack. */
    public static long readScrValue(ParsableByteArray packetBuffer) {
        return PsDurationReader.readScrValueFromPack(packetBuffer);
    }
}
