// Accessor (not a stand-in) for the served ZXing core 3.5.4 Aztec encoder internals that app.crash.CrashHandler's
// shrunk copy of AztecWriter uses: State and Token are package-private, and HighLevelEncoder's CHAR_MAP and text,
// simplifyStates and Encoder's WORD_SIZE, generateCheckWords and drawBullsEye are private. This class sits in the
// jar's package so it sees the package-private ones; the private ones are read by reflection. AztecState only
// hands each call on to the real State it holds.
package com.google.zxing.aztec.encoder;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AztecUtils {
    public static final int[][] CHAR_MAP = (int[][]) field(HighLevelEncoder.class, "CHAR_MAP", null);
    public static final int[][] SHIFT_TABLE = HighLevelEncoder.SHIFT_TABLE;
    public static final int[] WORD_SIZE = (int[]) field(Encoder.class, "WORD_SIZE", null);

    private AztecUtils() {
    }

    /** The real State, with the getters CrashHandler reads as fields. */
    public static final class AztecState {
        public static final AztecState INITIAL = new AztecState(State.INITIAL_STATE);

        final State state;
        public final int mode;
        public final int binaryShiftByteCount;
        public final int bitCount;

        AztecState(State state) {
            this.state = state;
            this.mode = state.getMode();
            this.binaryShiftByteCount = state.getBinaryShiftByteCount();
            this.bitCount = state.getBitCount();
        }

        public AztecState endBinaryShift(int index) {
            return new AztecState(state.endBinaryShift(index));
        }

        public AztecState latchAndAppend(int mode, int value) {
            return new AztecState(state.latchAndAppend(mode, value));
        }

        public AztecState shiftAndAppend(int mode, int value) {
            return new AztecState(state.shiftAndAppend(mode, value));
        }

        public AztecState addBinaryShiftChar(int index) {
            return new AztecState(state.addBinaryShiftChar(index));
        }
    }

    /** HighLevelEncoder's text. */
    public static byte[] text(HighLevelEncoder encoder) {
        return (byte[]) field(HighLevelEncoder.class, "text", encoder);
    }

    /** HighLevelEncoder.simplifyStates over the real states. */
    public static List simplify(Iterable states) {
        List<State> real = new ArrayList<>();
        for (Object state : states) {
            real.add(((AztecState) state).state);
        }
        List<AztecState> result = new ArrayList<>();
        for (Object state : (Collection) call(HighLevelEncoder.class, "simplifyStates", new Class[]{Iterable.class}, real)) {
            result.add(new AztecState((State) state));
        }
        return result;
    }

    /** State.token (a Token, or null). */
    public static Object token(AztecState state) {
        return state.state.getToken();
    }

    /** Token.getPrevious(). */
    public static Object previous(Object token) {
        return ((Token) token).getPrevious();
    }

    /** Token.appendTo(bitArray, text). */
    public static void appendTo(Object token, BitArray bitArray, byte[] text) {
        ((Token) token).appendTo(bitArray, text);
    }

    /** Encoder.stuffBits. */
    public static BitArray stuff(BitArray bits, int wordSize) {
        return Encoder.stuffBits(bits, wordSize);
    }

    /** Encoder.generateCheckWords. */
    public static BitArray appendCorrection(BitArray bits, int totalBits, int wordSize) {
        return (BitArray) call(Encoder.class, "generateCheckWords", new Class[]{BitArray.class, int.class, int.class},
                bits, totalBits, wordSize);
    }

    /** Encoder.drawBullsEye. */
    public static void drawBullseye(BitMatrix matrix, int center, int size) {
        call(Encoder.class, "drawBullsEye", new Class[]{BitMatrix.class, int.class, int.class}, matrix, center, size);
    }

    private static Object field(Class owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Class owner, String name, Class[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
