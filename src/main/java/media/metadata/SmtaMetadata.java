/*
 * A metadata entry carrying a capture frame rate and an svcTemporalLayerCount. It adds nothing to
 * a MediaMetadataBuilder and wraps no other metadata. Parceling writes the float and then the int,
 * and the Parcel constructor reads them back in that same order.
 */
package media.metadata;

import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.TrackFormat;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.MetadataCreator;

/** Slow motion metadata (smta). */
public final class SmtaMetadata implements MetadataEntry {
  public static final Parcelable.Creator<SmtaMetadata> CREATOR = new MetadataCreator(11);

  public final float captureFrameRate;
  public final int svcTemporalLayerCount;

  /** Creates new slow motion metadata. */
  public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  /**
   * The read order must match writeToParcel: the float first, then the int.
   */
  public SmtaMetadata(Parcel in) {
    this.captureFrameRate = in.readFloat();
    this.svcTemporalLayerCount = in.readInt();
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
    return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    SmtaMetadata that = (SmtaMetadata) other;
    return this.captureFrameRate == that.captureFrameRate
            && this.svcTemporalLayerCount == that.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Boxes the rate to use Float.hashCode, then adds the layer count using the same 17 and 31
    // scheme as MotionPhotoMetadata.
    result = 31 * result + ((Float) this.captureFrameRate).hashCode();
    result = 31 * result + this.svcTemporalLayerCount;
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.captureFrameRate);
    dest.writeInt(this.svcTemporalLayerCount);
  }
}
