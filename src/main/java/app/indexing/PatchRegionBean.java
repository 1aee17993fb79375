/*
 * Immutable pair of float bounds, start and end, with value equality.
 */
package app.indexing;

public final class PatchRegionBean {
    public final float end;
    public final float start;

    public PatchRegionBean(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatchRegionBean)) {
            return false;
        }
        PatchRegionBean patchRegionBean = (PatchRegionBean) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the bit-based hashCode below.
        return Float.compare(this.start, patchRegionBean.start) == 0 && Float.compare(this.end, patchRegionBean.end) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * bits(start) + bits(end). Overflow simply wraps.
        return Float.floatToIntBits(this.end) + (Float.floatToIntBits(this.start) * 31);
    }

    @Override
    public final String toString() {
        return "PatchRegionBean(start=" + this.start + ", end=" + this.end + ")";
    }
}
