/*
 * Parcelable form of Item. writeToParcel writes the seven properties in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, with no null flags.
 */
package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Item extends $$AutoValue_Item {
  AutoValue_Item(
      String displayName,
      String sku,
      Integer unitPrice,
      Integer qty,
      String url,
      String imageUrl,
      List<List<String>> categories) {
    super(displayName, sku, unitPrice, qty, url, imageUrl, categories);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * createFromParcel reads the fields back in this same order and format: a nullable string or
   * number is preceded by a flag, 1 for null and 0 for a value.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(displayName());
    out.writeString(sku());
    // writeInt unboxes the Integer, so unitPrice and qty must be non-null here. Item declares both
    // without @Nullable, so build() already rejects nulls for them.
    out.writeInt(unitPrice());
    out.writeInt(qty());
    out.writeString(url());
    out.writeString(imageUrl());
    // writeList accepts a null categories list, and readArrayList turns it back into null.
    out.writeList(categories());
  }

  public static final Parcelable.Creator<AutoValue_Item> CREATOR
      = new Parcelable.Creator<AutoValue_Item>() {
    @Override
    public AutoValue_Item[] newArray(int size) {
      return new AutoValue_Item[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Item createFromParcel(Parcel in) {
      return new AutoValue_Item(
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          (List<List<String>>) in.readArrayList(Item.class.getClassLoader()));
    }
  };
}
