/*
 * Rendered state: Loading until a user is available, then Content holding the current number, the
 * verification flag, the error and callbacks that dispatch messages.
 */
package com.galrotro.android.account.presentation.changephone

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.presentation.Async

sealed interface Props {
    data class Content(
        val phoneNumber: String?,
        val submit: (PhoneNumber) -> Unit,
        val isVerifiedPhone: Boolean,
        val verify: (String) -> Unit,
        val onInputChanged: () -> Unit,
        val submitError: Async<FailureDomain<*>?, *>,
    ) : Props

    data object Loading : Props
}
