/*
 * Immutable picture metadata entry (type, MIME type, description, size, colour information and raw
 * image bytes). It can be read from a byte stream, sent through a Parcel and written into a media
 * metadata builder as artwork. read() consumes the fields in a fixed order of integer lengths and
 * values. writeToParcel and the Parcel constructor use their own matching order. Equality and
 * hashing cover every field, and the image bytes are compared by content.
 */
package app.media.picture;

import media.Format;
import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.Util;

import extractor.ByteReader;
import mediautil.MediaUtil;

import kotlin.text.Charsets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.K_2;

import java.util.Arrays;

import text.StringFormat;

public final class Picture implements MetadataEntry {
    public final int colorCount;
    public final int colorDepth;
    public final String description;
    public final byte[] data;
    public final int height;
    public final String mimeType;
    public final int pictureType;
    public final int width;
    public static final Parcelable.Creator<Picture> CREATOR = new K_2(21);

    public Picture(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Expected layout: type, then the MIME length followed by that many ASCII characters, then the
     * description length followed by UTF-8 text, then width, height, colour depth, colour count,
     * and the data length followed by that many bytes; for example, a MIME length of 10 reads the
     * 10 characters "image/jpeg".
     */
    public static Picture read(ByteReader readable) {
        int pictureType = readable.readInt();
        // The MIME text is normalised before it is stored; the description is kept as read.
        String mimeType = Util.normalizeMimeType(readable.readString(readable.readInt(), Charsets.US_ASCII));
        String description = readable.readString(readable.readInt(), Charsets.UTF_8);
        int width = readable.readInt();
        int height = readable.readInt();
        int colorDepth = readable.readInt();
        int colorCount = readable.readInt();
        int dataLength = readable.readInt();
        byte[] pictureData = new byte[dataLength];
        // The image bytes are copied from the reader into a new array sized by the preceding
        // length field.
        readable.readBytes(0, dataLength, pictureData);
        return new Picture(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override // media.MetadataEntry
    public final byte[] getWrappedBytes() {
        return null;
    }

    @Override // media.MetadataEntry
    public final void writeTo(MediaMetadataBuilder mediaMetadataBuilder) {
        // Only the picture type and the bytes reach the builder; the MIME type, description and
        // dimensions are not passed on.
        mediaMetadataBuilder.setArtworkData(this.pictureType, this.data);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Picture.class != obj.getClass()) {
            return false;
        }
        Picture picture = (Picture) obj;
        // The image bytes are compared by content with Arrays.equals, which matches the
        // Arrays.hashCode used in hashCode.
        return this.pictureType == picture.pictureType && this.mimeType.equals(picture.mimeType) && this.description.equals(picture.description) && this.width == picture.width && this.height == picture.height && this.colorDepth == picture.colorDepth && this.colorCount == picture.colorCount && Arrays.equals(this.data, picture.data);
    }

    @Override // media.MetadataEntry
    public final Format getFormat() {
        return null;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying the running
        // value by 31 at each step, then adds the content hash of the data array.
        return Arrays.hashCode(this.data) + ((((((((StringFormat.addHashCode(StringFormat.addHashCode((this.pictureType + 527) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31);
    }

    @Override
    public final String toString() {
        // Only the MIME type and the description are printed; the image bytes are left out.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // The field order here must match the Parcel constructor exactly; the bytes go last as an
        // array with its length, which createByteArray reads back.
        out.writeInt(this.pictureType);
        out.writeString(this.mimeType);
        out.writeString(this.description);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeInt(this.colorDepth);
        out.writeInt(this.colorCount);
        out.writeByteArray(this.data);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, ending with the image bytes.
     */
    public Picture(Parcel in) {
        this.pictureType = in.readInt();
        int sdkInt = MediaUtil.SDK_INT;
        this.mimeType = in.readString();
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.colorCount = in.readInt();
        this.data = in.createByteArray();
    }
}
