/*
 * Holds a leader level and a list of leader entries. Each entry has a description, an image, and a
 * position and a name in Chinese and English, plus label lists in both languages. The entries
 * implement Parcelable so they can travel through an Android Parcel, while the outer class does
 * not. writeToParcel, the Parcel constructor and readFromParcel all handle the same eight fields
 * in the same order, and CREATOR rebuilds entries through the Parcel constructor. Any change to
 * the fields must be made in all three places in that same order.
 */
package com.garrario.module_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupLeaderBean {
    private String leaderLevel;

    public String getLeaderLevel() {
        return leaderLevel;
    }

    public void setLeaderLevel(String leaderLevel) {
        this.leaderLevel = leaderLevel;
    }

    public List<OrgLeaderInfoRespVosBean> getOrgLeaderInfoRespVos() {
        return orgLeaderInfoRespVos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setOrgLeaderInfoRespVos(List<OrgLeaderInfoRespVosBean> orgLeaderInfoRespVos) {
        this.orgLeaderInfoRespVos = orgLeaderInfoRespVos;
    }

    private List<OrgLeaderInfoRespVosBean> orgLeaderInfoRespVos;



    public static class OrgLeaderInfoRespVosBean implements Parcelable {

        private String descrip;
        private String image;
        private String position;
        private String positionEn;
        private String userName;
        private String userNameEn;
        private List<String> positionEnList;//数组 标签（英文）
        private List<String> positionList;//数组 标签（中文）

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPositionEn() {
            return positionEn;
        }

        public void setPositionEn(String positionEn) {
            this.positionEn = positionEn;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNameEn() {
            return userNameEn;
        }

        public void setUserNameEn(String userNameEn) {
            this.userNameEn = userNameEn;
        }

        public List<String> getPositionEnList() {
            return positionEnList;
        }

        public void setPositionEnList(List<String> positionEnList) {
            this.positionEnList = positionEnList;
        }

        public List<String> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<String> positionList) {
            this.positionList = positionList;
        }

        @Override
        public int describeContents() {
            // Returns 0, which tells Android the contents hold no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the data format: six strings, then the English label list, then the
            // Chinese label list. Readers take values back purely by position, so swapping two
            // writes shifts every later field.
            dest.writeString(this.descrip);
            dest.writeString(this.image);
            dest.writeString(this.position);
            dest.writeString(this.positionEn);
            dest.writeString(this.userName);
            dest.writeString(this.userNameEn);
            // For a null list, writeStringList writes a length of -1, and createStringArrayList
            // turns that back into null. A null label list therefore comes back as null.
            dest.writeStringList(this.positionEnList);
            dest.writeStringList(this.positionList);
        }

        /**
         * Reads the same eight fields in the same order as writeToParcel, but fills this existing
         * object instead of creating a new one. It repeats the Parcel constructor, so both must
         * stay in step with the writes.
         */
        public void readFromParcel(Parcel source) {
            this.descrip = source.readString();
            this.image = source.readString();
            this.position = source.readString();
            this.positionEn = source.readString();
            this.userName = source.readString();
            this.userNameEn = source.readString();
            this.positionEnList = source.createStringArrayList();
            this.positionList = source.createStringArrayList();
        }

        public OrgLeaderInfoRespVosBean() {
        }

        /**
         * Called by CREATOR.createFromParcel. Every read must line up one for one with a write in
         * writeToParcel.
         */
        public OrgLeaderInfoRespVosBean(Parcel in) {
            this.descrip = in.readString();
            this.image = in.readString();
            this.position = in.readString();
            this.positionEn = in.readString();
            this.userName = in.readString();
            this.userNameEn = in.readString();
            this.positionEnList = in.createStringArrayList();
            this.positionList = in.createStringArrayList();
        }

        /**
         * Android finds this public static CREATOR field to rebuild entries from a Parcel.
         * newArray makes typed arrays; for example, size 3 gives an array of three nulls.
         */
        public static final Parcelable.Creator<OrgLeaderInfoRespVosBean> CREATOR = new Parcelable.Creator<OrgLeaderInfoRespVosBean>() {
            @Override
            public OrgLeaderInfoRespVosBean createFromParcel(Parcel source) {
                return new OrgLeaderInfoRespVosBean(source);
            }

            @Override
            public OrgLeaderInfoRespVosBean[] newArray(int size) {
                return new OrgLeaderInfoRespVosBean[size];
            }
        };
    }
}
