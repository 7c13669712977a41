package com.galrotro.android.utilities

import com.galrotro.domain.common.model.user.AuthUser

/**
 * Tells whether a phone number is among a user's verified ones.
 */
interface VerifiedPhoneChecker {
    fun checkPhone(authUser: AuthUser, phone: String): Boolean
}
