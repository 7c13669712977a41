/*
 * Pairs a checkout timeline entry with a flag marking whether it is the last non-speculative
 * entry, giving value equality over both fields and a parcel form. The flag is stored as one byte
 * after the entry, and the Parcel constructor reads them back in that same order. Two models with
 * equal entries but different flags are unequal.
 */
package com.galrotro.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.checkout.TimelineEntry;

public class TimelineEntryModel implements Parcelable {

  public final TimelineEntry timelineEntry;
  public final boolean isLastNonSpeculative;

  public TimelineEntryModel(TimelineEntry timelineEntry, boolean isLastNonSpeculative) {
    this.timelineEntry = timelineEntry;
    this.isLastNonSpeculative = isLastNonSpeculative;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimelineEntryModel)) return false;

    TimelineEntryModel that = (TimelineEntryModel) o;

    // The cheap boolean comparison runs before the possibly costlier entry comparison.
    if (isLastNonSpeculative != that.isLastNonSpeculative) return false;
    return timelineEntry != null ? timelineEntry.equals(that.timelineEntry) : that.timelineEntry == null;

  }

  @Override
  public int hashCode() {
    // The hash starts from 1 or 0 for the flag and then mixes in the entry's hash, consistent with
    // equals.
    int result = isLastNonSpeculative ? 1 : 0;
    result = 31 * result + (timelineEntry != null ? timelineEntry.hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.timelineEntry, flags);
    // The boolean is encoded as a byte, 1 for true and 0 for false; the reader treats any nonzero
    // byte as true.
    dest.writeByte(this.isLastNonSpeculative ? (byte) 1 : (byte) 0);
  }

  protected TimelineEntryModel(Parcel in) {
    // Reads the entry first and then the flag byte, mirroring writeToParcel.
    this.timelineEntry = in.readParcelable(TimelineEntry.class.getClassLoader());
    this.isLastNonSpeculative = in.readByte() != 0;
  }

  public static final Parcelable.Creator<TimelineEntryModel> CREATOR = new Parcelable.Creator<TimelineEntryModel>() {
    @Override
    public TimelineEntryModel createFromParcel(Parcel source) {
      return new TimelineEntryModel(source);
    }

    @Override
    public TimelineEntryModel[] newArray(int size) {
      return new TimelineEntryModel[size];
    }
  };
}
