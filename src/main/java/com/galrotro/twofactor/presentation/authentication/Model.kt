package com.galrotro.twofactor.presentation.authentication

import com.galrotro.presentation.Async

/**
 * The status load state is kept as one untyped Async value.
 */
data class Model(
    val asyncTwoFaStatus: Async<*, *>,
)
