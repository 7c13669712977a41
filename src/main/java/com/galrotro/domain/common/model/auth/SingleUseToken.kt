package com.galrotro.domain.common.model.auth

/**
 * A token that authenticates the user for one request.
 */
data class SingleUseToken(val token: String)
