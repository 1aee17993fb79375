// Stand-in for the shrinker's merged comparator lambda (no served library has it) that app.crash.CrashHandler's
// AztecWriter copy passes to Collections.min (kind 12): the encoder state with fewer bits is the smaller.
package functional;

import com.google.zxing.aztec.encoder.AztecUtils.AztecState;

import java.util.Comparator;

public final class LambdaComparator implements Comparator<Object> {
    public final int kind;

    public LambdaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((AztecState) a).bitCount, ((AztecState) b).bitCount);
    }
}
