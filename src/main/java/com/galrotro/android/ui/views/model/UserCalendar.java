/*
 * Describes a calendar with an id, name, email and a selection flag, and makes it Parcelable. The
 * no-argument constructor leaves every field at its default, so callers fill the public fields
 * directly.
 */
package com.galrotro.android.ui.views.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCalendar implements Parcelable {

    public long calendarId;

    public String calendarName;

    public String calendarEmail;

    public boolean isSelected;

    public UserCalendar() {

    }

    protected UserCalendar(Parcel in) {
        // The id, name and email are read back in the order writeToParcel writes them. Changing
        // one side alone shifts every later field.
        calendarId = in.readLong();
        calendarName = in.readString();
        calendarEmail = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(calendarId);
        dest.writeString(calendarName);
        dest.writeString(calendarEmail);
        dest.writeInt(isSelected ? 1 : 0);
    }

    public static final Parcelable.Creator<UserCalendar> CREATOR = new Parcelable.Creator<UserCalendar>() {
        @Override
        public UserCalendar createFromParcel(Parcel in) {
            return new UserCalendar(in);
        }

        @Override
        public UserCalendar[] newArray(int size) {
            return new UserCalendar[size];
        }
    };
}
