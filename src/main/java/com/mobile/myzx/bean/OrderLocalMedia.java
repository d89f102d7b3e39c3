/*
 * Carries an image that is already attached to an order through a Parcel, like any LocalMedia, and
 * adds the server imgId. The parent writes and reads its own fields first and imgId comes after
 * them, so the constructor's read order must match writeToParcel's write order.
 */
package com.mobile.myzx.bean;

import android.os.Parcel;

import com.luck.picture.lib.entity.LocalMedia;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** An image already attached to an order: its URL (the media's path) and its server id. */
@Getter
@Setter
@NoArgsConstructor
public class OrderLocalMedia extends LocalMedia {
    private String imgId;

    private OrderLocalMedia(Parcel in) {
        super(in);
        // Read after super(in), because writeToParcel writes imgId after the parent's fields.
        imgId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imgId);
    }

    /**
     * Without this CREATOR, unparcelling would rebuild a plain LocalMedia and lose imgId.
     */
    public static final Creator<OrderLocalMedia> CREATOR = new Creator<OrderLocalMedia>() {
        @Override
        public OrderLocalMedia createFromParcel(Parcel in) {
            return new OrderLocalMedia(in);
        }

        @Override
        public OrderLocalMedia[] newArray(int size) {
            return new OrderLocalMedia[size];
        }
    };
}
