/*
 * Holds a code verifier and its code challenge, both as ProtectedString values.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.constraint.ProtectedString

data class OAuthSessionContext(
    val codeVerifier: ProtectedString,
    val codeChallenge: ProtectedString
)
