/*
 * Carries toolbar bounds, a status bar colour, an optional title, a voice-search fade flag and an
 * app bar height as a Parcelable, so they can travel in an Intent or Bundle. Fields are written
 * and read in one fixed order, and both sides must stay matched when a field is added.
 */
package com.galrotro.android.ui.animation;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

public class OmniSearchAnimationHolder implements Parcelable {
   public Rect toolbarLayoutInfo;
   @ColorInt
   public int statusBarColor;
   @Nullable
   public String title;
   /**
    * True by default only for the no-arg constructor; the Parcel constructor overwrites it with
    * the stored byte.
    */
   public boolean fadeOutVoiceSearch = true;
   public int appBarHeight;

   public OmniSearchAnimationHolder() {
   }

   protected OmniSearchAnimationHolder(Parcel in) {
      // A null toolbarLayoutInfo is written as null and comes back as null.
      this.toolbarLayoutInfo = in.readParcelable(Rect.class.getClassLoader());
      this.statusBarColor = in.readInt();
      this.title = in.readString();
      this.fadeOutVoiceSearch = in.readByte() == 1;
      this.appBarHeight = in.readInt();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.toolbarLayoutInfo, flags);
      dest.writeInt(this.statusBarColor);
      dest.writeString(this.title);
      // The flag is stored as byte 1 or 0 and read back as equal to 1.
      dest.writeByte((byte) (this.fadeOutVoiceSearch ? 1 : 0));
      dest.writeInt(this.appBarHeight);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Creator<OmniSearchAnimationHolder> CREATOR = new Creator<OmniSearchAnimationHolder>() {
      @Override
      public OmniSearchAnimationHolder createFromParcel(Parcel in) {
         return new OmniSearchAnimationHolder(in);
      }

      @Override
      public OmniSearchAnimationHolder[] newArray(int size) {
         return new OmniSearchAnimationHolder[size];
      }
   };
}
