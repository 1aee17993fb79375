package media.metadata;

import mediautil.AssertUtils;
import mediautil.MediaUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import parcel.MetadataCreator;

/** A slow motion segment. */
public final class SlowMotionSegment implements Parcelable {
  public static final Parcelable.Creator<SlowMotionSegment> CREATOR = new MetadataCreator(10);

  /** Start time. */
  public final long startTimeMs;

  /** End time. */
  public final long endTimeMs;

  /**
   * Any int is accepted here; no range check is made.
   */
  public final int speedDivisor;

  /**
   * Creates a new slow motion segment.
   *
   * @param startTimeMs Segment start time, in ms.
   * @param endTimeMs Segment end time, in ms; must be after the start time.
   * @param speedDivisor Divisor for playback speed.
   */
  public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
    // Rejects empty and reversed segments. Equal start and end times fail too, so every segment
    // spans at least 1 ms.
    AssertUtils.checkArgument(startTimeMs < endTimeMs);
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.speedDivisor = speedDivisor;
  }

  @Override
  public String toString() {
    int sdkInt = MediaUtil.SDK_INT;
    Locale locale = Locale.US;
    return "Segment: startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs + ", speedDivisor=" + speedDivisor;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    SlowMotionSegment that = (SlowMotionSegment) other;
    return startTimeMs == that.startTimeMs
            && endTimeMs == that.endTimeMs
            && speedDivisor == that.speedDivisor;
  }

  @Override
  public int hashCode() {
    // Boxes the same three fields that equals compares, so equal segments hash equally.
    return Arrays.hashCode(new Object[] {startTimeMs, endTimeMs, speedDivisor});
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Written as long, long, int, in this order. A reader must consume them the same way.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startTimeMs);
    dest.writeLong(endTimeMs);
    dest.writeInt(speedDivisor);
  }
}
