package com.galrotro.twofactor.presentation.authentication

import com.galrotro.presentation.Async

/**
 * The status load state is kept as one untyped Async value.
 */
internal data class Model(
    val asyncTwoFaStatus: Async,
)
