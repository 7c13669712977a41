/*
 * Converts a two-factor mode into the tracker's two-factor enum.
 */
package com.galrotro.android.auth.presentation

import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserTwofaMode

/**
 * PASSWORD has no tracker counterpart and maps to null, and because the when has no else branch, a
 * new mode will not compile until it is mapped.
 */
fun TwoFactorAuthMode.toTsmEnumUserTwofaMode(): TsmEnumUserTwofaMode? = when (this) {
    TwoFactorAuthMode.SMS -> TsmEnumUserTwofaMode.SMS
    TwoFactorAuthMode.APP -> TsmEnumUserTwofaMode.APP
    TwoFactorAuthMode.PASSWORD -> null
}
