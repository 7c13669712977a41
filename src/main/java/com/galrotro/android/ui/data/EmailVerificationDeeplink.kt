/*
 * Models an email verification deep link as either absent or present; a present link carries a
 * nullable email, timestamp and protected signature.
 */
package com.galrotro.android.ui.data

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import kotlinx.parcelize.Parcelize

sealed class EmailVerificationDeeplink : Parcelable {
    @Parcelize
    data object None : EmailVerificationDeeplink()

    @Parcelize
    data class Some(val email: String?, val timeStamp: String?, val signature: ProtectedString?) :
        EmailVerificationDeeplink()
}
