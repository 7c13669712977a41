/*
 * Holds display metadata for one library (title, version, description, footer, link and license
 * text) and parcels its six string fields. The write and read sides must keep the same field
 * order, and an instance recreated from a parcel always has drawableResource set to null.
 */
package com.galrotro.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Represents an open source library this app uses.
 */
public class Library implements Parcelable {

  public String title;
  public String version;
  public String description;
  public String footer;
  public String url;
  public String license;

  /**
   * Optional drawable resource id of a custom icon for this library. Not written to the parcel.
   */
  public @Nullable
  Integer drawableResource;

  public Library(String title, String version, String description, String footer, String url, String license) {
    this.title = title;
    this.version = version;
    this.description = description;
    this.footer = footer;
    this.url = url;
    this.license = license;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match the private Parcel constructor exactly, since Parcel strings are
    // read back positionally.
    dest.writeString(this.title);
    dest.writeString(this.version);
    dest.writeString(this.description);
    dest.writeString(this.footer);
    dest.writeString(this.url);
    dest.writeString(this.license);
  }

  /**
   * Restores the six strings in write order; drawableResource is left at its default null.
   */
  private Library(Parcel in) {
    this.title = in.readString();
    this.version = in.readString();
    this.description = in.readString();
    this.footer = in.readString();
    this.url = in.readString();
    this.license = in.readString();
  }

  public static final Parcelable.Creator<Library> CREATOR = new Parcelable.Creator<Library>() {
    @Override
    public Library createFromParcel(Parcel source) {
      return new Library(source);
    }

    @Override
    public Library[] newArray(int size) {
      return new Library[size];
    }
  };
}
