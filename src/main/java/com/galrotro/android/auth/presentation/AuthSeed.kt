/*
 * Parcelable bundle of login and register entry settings: three nullable tracker origin enums, an
 * optional message and prefill email, and flags for showing an error and allowing login only.
 */
package com.galrotro.android.auth.presentation

import android.os.Parcelable
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthSeed(
    val tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin?,
    val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin?,
    val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin?,
    val message: String?,
    val showError: Boolean,
    val loginOnly: Boolean,
    val prefillEmail: String?,
) : Parcelable
