/*
 * Models one directory member as twenty-three String fields, covering identity, relation, contact,
 * prayer group, address, images, coordinates and record status. Gson fills it from JSON by the
 * SerializedName keys, which lets snake_case keys such as membership_no land in camelCase fields.
 * The class also implements Parcelable and writes the fields one after another. The constructor
 * reads them back in the same sequence, so the two lists act as one fixed layout.
 */
package com.allelia.melbournemtc.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member implements Parcelable {
    /**
     * SerializedName fixes each JSON key, so a field can be renamed in Java without breaking
     * parsing. Expose matters only if Gson is set to skip fields that lack it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("membership_no")
    @Expose
    private String membershipNo;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("knownname")
    @Expose
    private String knownname;
    @SerializedName("relationid")
    @Expose
    private String relationid;
    /**
     * The sort order is kept as text. If callers compare it as a String, "10" will sort before
     * "2". Parse it to a number first for numeric order.
     */
    @SerializedName("relation_sort_order")
    @Expose
    private String relationSortOrder;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("email1")
    @Expose
    private String email1;
    @SerializedName("prayer_group")
    @Expose
    private String prayerGroup;
    @SerializedName("prayer_group_id")
    @Expose
    private String prayerGroupId;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zip")
    @Expose
    private String zip;
    /**
     * Unlike most fields, this one keeps the snake_case JSON key as its Java name, so its getter
     * is getHome_parish.
     */
    @SerializedName("home_parish")
    @Expose
    private String home_parish;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("family_photo")
    @Expose
    private String familyPhoto;
    /**
     * Latitude and longitude arrive as Strings. Any map or distance use needs them parsed to
     * numbers, and an empty or null value will fail that parse.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    @SerializedName("del_status")
    @Expose
    private String delStatus;

    public String getId() {
        return id;
    }

    public String getMembershipNo() {
        return membershipNo;
    }

    public String getName() {
        return name;
    }

    public String getKnownname() {
        return knownname;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getRelationSortOrder() {
        return relationSortOrder;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail1() {
        return email1;
    }

    public String getPrayerGroup() {
        return prayerGroup;
    }

    public String getPrayerGroupId() {
        return prayerGroupId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getHome_parish() {
        return home_parish;
    }

    public String getImage() {
        return image;
    }

    public String getFamilyPhoto() {
        return familyPhoto;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getDelStatus() {
        return delStatus;
    }


    /**
     * Each field is written as a string in a fixed order. writeString accepts null, and readString
     * returns null for it, so missing JSON values survive the round trip. A new field has to go in
     * at the same place here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.membershipNo);
        dest.writeString(this.name);
        dest.writeString(this.knownname);
        dest.writeString(this.relationid);
        dest.writeString(this.relationSortOrder);
        dest.writeString(this.relationship);
        dest.writeString(this.mobile1);
        dest.writeString(this.telephone);
        dest.writeString(this.email1);
        dest.writeString(this.prayerGroup);
        dest.writeString(this.prayerGroupId);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.city);
        dest.writeString(this.zip);
        dest.writeString(this.home_parish);
        dest.writeString(this.image);
        dest.writeString(this.familyPhoto);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.lastModified);
        dest.writeString(this.delStatus);
    }

    /**
     * The no-argument constructor lets code create an empty Member. All fields stay null until
     * something fills them.
     */
    public Member() {
    }

    /**
     * Reads the twenty-three strings in exactly the order writeToParcel wrote them. Parcel values
     * have no names, so one extra, missing or swapped read shifts every later field.
     */
    protected Member(Parcel in) {
        this.id = in.readString();
        this.membershipNo = in.readString();
        this.name = in.readString();
        this.knownname = in.readString();
        this.relationid = in.readString();
        this.relationSortOrder = in.readString();
        this.relationship = in.readString();
        this.mobile1 = in.readString();
        this.telephone = in.readString();
        this.email1 = in.readString();
        this.prayerGroup = in.readString();
        this.prayerGroupId = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.zip = in.readString();
        this.home_parish = in.readString();
        this.image = in.readString();
        this.familyPhoto = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.lastModified = in.readString();
        this.delStatus = in.readString();
    }

    /**
     * Returns zero because the object holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding Members. DirectoryData
     * also uses it to rebuild its member list.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
