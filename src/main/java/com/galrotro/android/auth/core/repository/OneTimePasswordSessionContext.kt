/*
 * Holds the email and client token of a one-time-password session, and either one may be null.
 */
package com.galrotro.android.auth.core.repository

import com.galrotro.domain.common.constraint.ProtectedString

data class OneTimePasswordSessionContext(
    val email: String?,
    val clientToken: ProtectedString?,
)
