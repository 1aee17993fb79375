// Stand-in for a library class that the shrinker renamed (t2.d_2) and that is not identified: the table of encoded
// strings of the device-identifier reader (Y7.n_2; provider address, method and result keys), read through c(entry).
// The encoded entries are not carried here and nothing is decoded: every entry reads as an empty string, so the
// reader finds no provider and reports no reply.
package t2;

public final class d_2 {
    public static final int a = 0;
    public static final int x0 = 1;
    public static final int y0 = 2;
    public static final int z0 = 3;

    private d_2() {
    }

    public static String c(int entry) {
        return "";
    }
}
