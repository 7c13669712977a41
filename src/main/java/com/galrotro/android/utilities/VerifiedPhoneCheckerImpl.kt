package com.galrotro.android.utilities

import com.galrotro.domain.common.model.user.AuthUser

/**
 * A number counts as verified when the user's verified phones hold it exactly.
 */
class VerifiedPhoneCheckerImpl : VerifiedPhoneChecker {
    override fun checkPhone(authUser: AuthUser, phone: String): Boolean =
        authUser.verifiedContactMethods.verifiedPhones.contains(phone)
}
