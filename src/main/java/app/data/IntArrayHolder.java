package app.data;

/** The ints read by BitmapUtils.readIntArray. */
public final class IntArrayHolder {
    public final int[] values;

    public IntArrayHolder(int[] values) {
        this.values = values;
    }
}
