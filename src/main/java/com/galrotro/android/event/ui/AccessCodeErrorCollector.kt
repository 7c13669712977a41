/*
 * Turns each non-empty access code error into a new fragment state with the stored code cleared
 * and both the error and snackbar flags set.
 */
package com.galrotro.android.event.ui

import arrow.core.Option

import com.galrotro.android.listings.core.AccessCodeError

import kotlinx.coroutines.flow.FlowCollector

internal class AccessCodeErrorCollector(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<Option<AccessCodeError>> {

    override suspend fun emit(value: Option<AccessCodeError>) {
        // An empty option carries no error, so the state is left unchanged.
        if (value.orNull() == null) return

        fragment.fragmentState = fragment.fragmentState.copy(
            lastAccessCode = null,
            hasAccessCodeError = true,
            showAccessCodeSnackbar = true
        )
    }
}
