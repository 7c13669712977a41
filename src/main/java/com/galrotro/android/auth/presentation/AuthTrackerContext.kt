/*
 * Carries three optional tracker origin enums between Android components through hand-written
 * Parcelable code. writeToParcel stores each field as an int flag followed, when present, by the
 * enum constant's name. createFromParcel reads the fields back in that same order, so the two
 * methods must stay in step.
 */
package com.galrotro.android.auth.presentation

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

import kotlinx.serialization.Serializable

@Serializable
public data class AuthTrackerContext(
  public val loginSplashOrigin: TsmEnumUserLoginSplashUiOrigin?,
  public val loginOrigin: TsmEnumUserLoginUiOrigin?,
  public val registerOrigin: TsmEnumUserRegisterUiOrigin?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0 flag marks null and has no string after it, while 1 means the name string follows; a
    // null loginOrigin, for example, writes only 0.
    if (loginSplashOrigin == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(loginSplashOrigin.name)
    }
    if (loginOrigin == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(loginOrigin.name)
    }
    if (registerOrigin == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(registerOrigin.name)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AuthTrackerContext> = object : Parcelable.Creator<AuthTrackerContext> {
      override fun createFromParcel(parcel: Parcel): AuthTrackerContext {
        // Kotlin evaluates these arguments in order, which matches the write order. valueOf throws
        // if a stored name matches no constant.
        return AuthTrackerContext(
          loginSplashOrigin = if (parcel.readInt() == 0) null else TsmEnumUserLoginSplashUiOrigin.valueOf(parcel.readString()!!),
          loginOrigin = if (parcel.readInt() == 0) null else TsmEnumUserLoginUiOrigin.valueOf(parcel.readString()!!),
          registerOrigin = if (parcel.readInt() == 0) null else TsmEnumUserRegisterUiOrigin.valueOf(parcel.readString()!!),
        )
      }

      override fun newArray(size: Int): Array<AuthTrackerContext?> = arrayOfNulls(size)
    }
  }
}
