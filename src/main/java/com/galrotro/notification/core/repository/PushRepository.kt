/*
 * Supplies this device's push registration token through one suspending lookup.
 */
package com.galrotro.notification.core.repository

import com.galrotro.domain.common.constraint.PushToken

interface PushRepository {
    suspend fun findPushRegistrationToken(): PushToken
}
