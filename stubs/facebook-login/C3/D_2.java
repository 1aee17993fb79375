// Stand-in for the Facebook SDK's GraphRequest.ParcelableResourceWithMimeType (the SDK is stood in for here, see
// GraphRequest) under the shrunk name of the app's merged copy (app.util.SdkUtils.createStagingRequest): a file
// descriptor or content Uri to upload, with its MIME type (none here), put into a request's parameters.
package C3;

import android.os.Parcel;
import android.os.Parcelable;

public class D_2 implements Parcelable {
    public final String mimeType;
    public final Parcelable resource;

    public D_2(Parcelable resource) {
        this(resource, null);
    }

    public D_2(Parcelable resource, String mimeType) {
        this.resource = resource;
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mimeType);
        out.writeParcelable(resource, flags);
    }

    public static final Creator<D_2> CREATOR = new Creator<D_2>() {
        @Override
        public D_2 createFromParcel(Parcel in) {
            String mimeType = in.readString();
            return new D_2(in.readParcelable(D_2.class.getClassLoader()), mimeType);
        }

        @Override
        public D_2[] newArray(int size) {
            return new D_2[size];
        }
    };
}
