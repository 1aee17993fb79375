// Stand-in for okio's decodeHexDigit (private to okio's ByteString) under the first commit's name: the value of one
// hex digit, either case; anything else throws IllegalArgumentException.
package hex;

public final class HexDigits {
    private HexDigits() {
    }

    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
