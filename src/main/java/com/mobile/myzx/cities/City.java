/*
 * Parcelable place record with pinyin, name, id and word fields mapped by @SerializedName, plus an
 * optional parent of the same type in province. There are no setters and no public constructor.
 * The Parcel read order in the constructor must mirror the write order in writeToParcel.
 */
package com.mobile.myzx.cities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class City implements Parcelable {

    @SerializedName("pinyin")
    private String pinyin;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;
    @SerializedName("word")
    private String word;
    /**
     * Nested City; readParcelable and writeParcelable accept null, so an entry can have no parent.
     */
    private City province;

    /**
     * Reads four strings and then the parent, exactly as writeToParcel writes them; reordering one
     * side alone shifts every field.
     */
    protected City(Parcel in) {
        pinyin = in.readString();
        name = in.readString();
        id = in.readString();
        word = in.readString();
        province = in.readParcelable(City.class.getClassLoader());
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public String getPinyin() {
        return pinyin;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public City getProvince() {
        return province;
    }

    @Override
    public String toString() {
        // Prints province with its own toString, so the parent chain appears nested.
        return "City{" +
                "pinyin='" + pinyin + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", word='" + word + '\'' +
                ", province=" + province +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pinyin);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(word);
        // Writes the parent recursively, passing the same flags down.
        dest.writeParcelable(province, flags);
    }
}
