/*
 * Wraps a list of SlowMotionSegment values as a metadata entry and, at construction, rejects any
 * list in which a segment starts before the previous one ends. It adds nothing to a
 * MediaMetadataBuilder and wraps no other metadata. equals, hashCode, toString and parceling all
 * go through the list.
 */
package media.metadata;

import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.TrackFormat;

import mediautil.AssertUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.MetadataCreator;

/** Slow motion data made up of non-overlapping segments. */
public final class SlowMotionSegments implements MetadataEntry {
  public static final Parcelable.Creator<SlowMotionSegments> CREATOR = new MetadataCreator(9);
  /**
   * Holds the caller's list itself, not a copy, so later changes by the caller are not checked
   * again.
   */
  public final List segments;

  /** Creates a new slow motion data. */
  public SlowMotionSegments(ArrayList segments) {
    this.segments = segments;
    boolean hasInvalidSegments;
    if (segments.isEmpty()) {
      hasInvalidSegments = false;
    } else {
      // Each segment's start is checked against the previous segment's end, so segments must be in
      // time order; 0–100 then 100–200 passes because touching is allowed, but 0–100 then 50–200
      // fails.
      long previousEndTimeMs = ((SlowMotionSegment) segments.get(0)).endTimeMs;
      hasInvalidSegments = false;
      for (int i = 1; i < segments.size(); i++) {
        if (((SlowMotionSegment) segments.get(i)).startTimeMs < previousEndTimeMs) {
          hasInvalidSegments = true;
          break;
        }
        previousEndTimeMs = ((SlowMotionSegment) segments.get(i)).endTimeMs;
      }
    }
    // Throws through AssertUtils.checkArgument when an overlap was found; an empty or one-element
    // list always passes.
    AssertUtils.checkArgument(!hasInvalidSegments);
  }

  @Override
  public void populateMediaMetadata(MediaMetadataBuilder builder) {
    // Do nothing
  }

  @Override
  public byte[] getWrappedMetadataBytes() {
    return null;
  }

  @Override
  public TrackFormat getWrappedMetadataFormat() {
    return null;
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + segments;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    SlowMotionSegments that = (SlowMotionSegments) other;
    return segments.equals(that.segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList parcels each element, and SlowMotionSegment is Parcelable.
    dest.writeList(segments);
  }
}
