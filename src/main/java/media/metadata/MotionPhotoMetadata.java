/*
 * An immutable metadata entry holding the byte offsets and sizes of a motion photo's photo and
 * video parts, plus the photo's presentation time. It adds nothing to a MediaMetadataBuilder and
 * wraps no other metadata, so both wrapped getters return null. The five longs go into a Parcel
 * and come back out in one fixed order, and equals, hashCode and toString cover the same five
 * fields.
 */
package media.metadata;

import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.TrackFormat;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.MetadataCreator;

/** Metadata for a motion photo. */
public final class MotionPhotoMetadata implements MetadataEntry {
  public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new MetadataCreator(8);
  /** Start offset of the photo data. */
  public final long photoStartPosition;
  /** Size of photo data in bytes. */
  public final long photoSize;
  /** Presentation timestamp of the photo playback in microseconds. */
  public final long photoPresentationTimestampUs;
  /** Start offset of the video data. */
  public final long videoStartPosition;
  /** Size of video data in bytes. */
  public final long videoSize;

  /** Creates a new metadata for motion photo. */
  public MotionPhotoMetadata(
          long photoStartPosition,
          long photoSize,
          long photoPresentationTimestampUs,
          long videoStartPosition,
          long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  /**
   * Reads in exactly the order writeToParcel writes; swapping the first two reads would, for
   * example, load the photo size into photoStartPosition.
   */
  public MotionPhotoMetadata(Parcel in) {
    photoStartPosition = in.readLong();
    photoSize = in.readLong();
    photoPresentationTimestampUs = in.readLong();
    videoStartPosition = in.readLong();
    videoSize = in.readLong();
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
    return "Motion photo metadata: "
            + "photoStartPosition="
            + photoStartPosition
            + ", photoSize="
            + photoSize
            + ", photoPresentationTimestampUs="
            + photoPresentationTimestampUs
            + ", videoStartPosition="
            + videoStartPosition
            + ", videoSize="
            + videoSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MotionPhotoMetadata other = (MotionPhotoMetadata) o;
    return photoStartPosition == other.photoStartPosition
            && photoSize == other.photoSize
            && photoPresentationTimestampUs == other.photoPresentationTimestampUs
            && videoStartPosition == other.videoStartPosition
            && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Folds all five fields, the same ones equals compares, with the 17 and 31 scheme so that
    // equal instances get equal hashes.
    int result = 17;
    result = 31 * result + com.obdarel.sdk.pri_mini.L_2.q(photoStartPosition);
    result = 31 * result + com.obdarel.sdk.pri_mini.L_2.q(photoSize);
    result = 31 * result + com.obdarel.sdk.pri_mini.L_2.q(photoPresentationTimestampUs);
    result = 31 * result + com.obdarel.sdk.pri_mini.L_2.q(videoStartPosition);
    result = 31 * result + com.obdarel.sdk.pri_mini.L_2.q(videoSize);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must stay in step with the Parcel constructor: start, size, timestamp, then the two video
    // fields.
    dest.writeLong(photoStartPosition);
    dest.writeLong(photoSize);
    dest.writeLong(photoPresentationTimestampUs);
    dest.writeLong(videoStartPosition);
    dest.writeLong(videoSize);
  }
}
