/*
 * Pairs a title with an Image and makes the pair Parcelable, so it can be passed between Android
 * components.
 */
package com.welbenor.photoshow.external.collage.azoft_collage;

import android.os.Parcel;
import android.os.Parcelable;

public class Post implements Parcelable {

    private final String title;
    private final Image image;

    public Post(String title, Image image) {
        this.title = title;
        this.image = image;
    }

    /**
     * Reads fields in the order writeToParcel writes them, title first and then the serialized
     * image. Changing one order without the other breaks restoring.
     */
    public Post(Parcel in) {
        this.title = in.readString();
        this.image = (Image)in.readSerializable();
    }

    public Image getImage() {
        return image;
    }

    public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(title);
        dest.writeSerializable(image);
    }

    /**
     * Android uses CREATOR to rebuild Post objects and Post arrays from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
