package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Convert the nullable auth user into a flag telling whether a user is signed in.
 */
internal fun Flow<AuthUser?>.isAuthenticated(): Flow<Boolean> {
    // Any non-null user counts as signed in. Each upstream emission maps to one value, repeats
    // included.
    return this.map { it != null }
}
