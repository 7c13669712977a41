/*
 * Carries the optional login-splash, login and registration origins used for tracking, each
 * nullable.
 */
package com.galrotro.android.auth.presentation.smsauth

import android.os.Parcelable
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize and Serializable let the same value be written to a Parcel or encoded with kotlinx
 * serialization.
 */
@Parcelize
@Serializable
public data class SmsAuthTrackerContext(
    val loginSplashOrigin: TsmEnumUserLoginSplashUiOrigin?,
    val loginOrigin: TsmEnumUserLoginUiOrigin?,
    val registerOrigin: TsmEnumUserRegisterUiOrigin?,
) : Parcelable
