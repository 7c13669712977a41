/*
 * Writes each applied code into the fragment state and clears the error and snackbar flags,
 * undoing what AccessCodeErrorCollector sets; an empty option stores a null code.
 */
package com.galrotro.android.event.ui

import arrow.core.Option

import com.galrotro.api.model.codes.AppliedCode

import kotlinx.coroutines.flow.FlowCollector

internal class AppliedCodeCollector(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<Option<AppliedCode>> {

    override suspend fun emit(value: Option<AppliedCode>) {
        fragment.fragmentState = fragment.fragmentState.copy(
            lastAccessCode = value.orNull()?.code,
            hasAccessCodeError = false,
            showAccessCodeSnackbar = false
        )
    }
}
