// Stand-in for ImageFile of the private library com.yzion.baselib (not public, not served by any registry): a picked
// or compressed image file as the image picker hands it on: path, file name and size in KB.
package com.yzion.baselib.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Locale;

public class ImageFile implements Parcelable {
    private final String path;
    private final String name;
    private final int sizeKB;

    public ImageFile(String path, String name, int sizeKB) {
        this.path = path;
        this.name = name;
        this.sizeKB = sizeKB;
    }

    /** The file as it is on disk: its path, name and length rounded down to KB. */
    public ImageFile(File file) {
        this(file.getPath(), file.getName(), (int) (file.length() / 1024));
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getSizeKB() {
        return sizeKB;
    }

    private String extension() {
        String n = name != null ? name : path;
        if (n == null) {
            return "";
        }
        int dot = n.lastIndexOf('.');
        return dot < 0 ? "" : n.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public boolean isGif() {
        return "gif".equals(extension());
    }

    public boolean isWebp() {
        return "webp".equals(extension());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(sizeKB);
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    @Override
    public String toString() {
        return "ImageFile(path=" + path + ", name=" + name + ", sizeKB=" + sizeKB + ")";
    }
}
