/*
 * Decodes a status by exact, case-sensitive match on apiValue: "sent_sms" gives SENT_SMS,
 * "SENT_SMS" matches nothing. UNKNOWN is passed as the fallback.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.NullableApiEnumSerializer

internal object OneTimePasswordStatusSerializer :
    NullableApiEnumSerializer<OneTimePasswordStatus>(
        { s -> OneTimePasswordStatus.entries.firstOrNull { it.apiValue == s } },
        OneTimePasswordStatus::class,
        OneTimePasswordStatus.UNKNOWN
    )
