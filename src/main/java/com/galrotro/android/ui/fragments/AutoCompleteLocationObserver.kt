package com.galrotro.android.ui.fragments

import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroApiUtils
import com.galrotro.android.rx.ApiObserver
import com.galrotro.api.model.response.LocationAutocompleteResponse
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError

/**
 * Receives the location autocomplete results of [fragment]. Errors go through
 * GalroTroApiUtils.delegateException, which reads [fragment] and [logger] to log them and show the
 * picker's network error state.
 */
class AutoCompleteLocationObserver(
    val fragment: LocationPickerFragment,
    val logger: Logger,
) : ApiObserver<LocationAutocompleteResponse, ApiErrorsResponseApiError>(logger) {

    override fun onNext(value: LocationAutocompleteResponse) {
        fragment.fragmentState.locationAutocompleteResponse = value
        fragment.setData()
    }

    override fun delegateException(throwable: Throwable) {
        GalroTroApiUtils.delegateException(throwable, this)
    }
}
