/*
 * Holds one user calendar's id, name, email and selection flag, and makes it Parcelable by hand:
 * writeToParcel flattens the fields and the nested Creator, exposed as CREATOR, rebuilds them in
 * the same order.
 */
package com.galrotro.android.ui.views.model.calendar

import android.os.Parcel
import android.os.Parcelable

data class UserCalendarViewModel(
    val calendarId: Long = 0,
    val calendarName: String? = null,
    val calendarEmail: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<UserCalendarViewModel> {
        override fun createFromParcel(`in`: Parcel): UserCalendarViewModel {
            return UserCalendarViewModel(
                `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserCalendarViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order (long, string, string, then an int) must match the reads in
     * createFromParcel; isSelected is stored as 1 or 0, and any nonzero value reads back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(calendarId)
        dest.writeString(calendarName)
        dest.writeString(calendarEmail)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserCalendarViewModel> = Creator()
    }
}
