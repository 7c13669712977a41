/*
 * Records when a verification challenge was sent and to which contact method.
 */
package com.galrotro.twofactor.core.entity

import com.galrotro.domain.common.identifier.ContactMethod

data class SentVerificationChallenge(
    val sentAtEpochMillis: Long,
    val contactMethod: ContactMethod,
)
