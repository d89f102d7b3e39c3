/*
 * Holds one delivery address as strings that Gson parses, with Lombok generating the accessors,
 * equals/hashCode and the no-argument constructor. It is Parcelable, so an instance can be put
 * into Intents and Bundles. writeToParcel writes the eight fields in a fixed order, and the
 * private Parcel constructor reads them back in that same order. CREATOR is the hook Android uses
 * to rebuild instances and arrays. The nested ReceivingAddressId carries only the id field of a
 * reply.
 */
package com.mobile.myzx.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

/** A delivery address; isDefault is "1" for the default one. */
@Data
@NoArgsConstructor
public class ReceivingAddress implements Parcelable {
    private String id;
    private String province;
    private String city;
    private String area;
    private String address;
    private String name;
    private String mobile;
    /**
     * Maps the JSON key is_default onto this camel-case field; without the annotation Gson would
     * look for a key named isDefault and leave this null.
     */
    @SerializedName("is_default")
    private String isDefault;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both methods; otherwise every later field is read into the wrong
     * slot.
     */
    private ReceivingAddress(Parcel in) {
        id = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        name = in.readString();
        mobile = in.readString();
        isDefault = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(isDefault);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<ReceivingAddress> CREATOR = new Creator<ReceivingAddress>() {
        @Override
        public ReceivingAddress createFromParcel(Parcel in) {
            return new ReceivingAddress(in);
        }

        @Override
        public ReceivingAddress[] newArray(int size) {
            return new ReceivingAddress[size];
        }
    };

    /** The reply to adding an address: the new address id. */
    @Data
    public static class ReceivingAddressId {
        private String id;
    }
}
