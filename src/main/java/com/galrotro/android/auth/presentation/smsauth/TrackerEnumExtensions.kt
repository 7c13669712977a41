/*
 * Maps the domain two-factor mode onto the tracker enum.
 */
package com.galrotro.android.auth.presentation.smsauth

import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserTwofaMode

public fun TwoFactorAuthMode.toTsmEnumUserTwofaMode(): TsmEnumUserTwofaMode? = when (this) {
    TwoFactorAuthMode.APP -> TsmEnumUserTwofaMode.APP
    TwoFactorAuthMode.SMS -> TsmEnumUserTwofaMode.SMS
    // PASSWORD has no tracker counterpart, so callers get null.
    TwoFactorAuthMode.PASSWORD -> null
}
