/*
 * Holds suggested users split into strangers and friends, and carries both lists through an
 * Android Parcel using SgUser's own CREATOR.
 */
package com.galrotro.api.model.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.domain.common.model.SgUser;

import java.util.List;

/**
 * The returned suggestions are organized around whether the suggested user is known to us as a
 * friend
 */
public class UserSuggestions implements Parcelable {

    public List<SgUser> strangers;
    public List<SgUser> friends;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // strangers is written before friends, and the parcel constructor must read them in that
        // same order. A null list is written as a marker and read back as null.
        dest.writeTypedList(strangers);
        dest.writeTypedList(friends);
    }

    public UserSuggestions() {
    }

    private UserSuggestions(Parcel in) {
        this.strangers = in.createTypedArrayList(SgUser.CREATOR);
        this.friends = in.createTypedArrayList(SgUser.CREATOR);
    }

    public static final Creator<UserSuggestions> CREATOR = new Creator<UserSuggestions>() {
        public UserSuggestions createFromParcel(Parcel source) {
            return new UserSuggestions(source);
        }

        public UserSuggestions[] newArray(int size) {
            return new UserSuggestions[size];
        }
    };
}
