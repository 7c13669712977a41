/*
 * Maps an AccessToken to its inner string and back, wrapping decoded text in ProtectedString.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.WrappedStringValueSerializer

internal object AccessTokenSerializer : WrappedStringValueSerializer<AccessToken>(
    { AccessToken(ProtectedString(it)) },
    { it.value.value },
    AccessToken::class
)
