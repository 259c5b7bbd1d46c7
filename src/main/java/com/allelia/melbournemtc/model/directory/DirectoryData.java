/*
 * Models the directory reply: a status, a response, a modified date and a list of Member. Gson
 * reads the JSON into it through the SerializedName keys. Android Parcelable support lets a whole
 * reply, members included, be written into a Parcel and rebuilt from one.
 */
package com.allelia.melbournemtc.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryData implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("response")
    @Expose
    private String response;

    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    @SerializedName("members")
    @Expose
    private List<Member> members;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Member> getMembers() {
        return members;
    }


    /**
     * The write order here (status, response, modified_date, members) must match the read order in
     * the Parcel constructor exactly. A swap would put values in the wrong fields. The member list
     * is written through each Member's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.response);
        dest.writeString(this.modified_date);
        dest.writeTypedList(this.members);
    }

    public DirectoryData() {
    }

    /**
     * Reads the four values back in the order they were written. The member list is rebuilt by
     * Member.CREATOR, so it relies on Member's read and write orders matching too.
     */
    protected DirectoryData(Parcel in) {
        this.status = in.readInt();
        this.response = in.readString();
        this.modified_date = in.readString();
        this.members = in.createTypedArrayList(Member.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a
     * DirectoryData, so the field must keep that name. createFromParcel hands off to the protected
     * constructor.
     */
    public static final Parcelable.Creator<DirectoryData> CREATOR = new Parcelable.Creator<DirectoryData>() {
        @Override
        public DirectoryData createFromParcel(Parcel source) {
            return new DirectoryData(source);
        }

        @Override
        public DirectoryData[] newArray(int size) {
            return new DirectoryData[size];
        }
    };
}
