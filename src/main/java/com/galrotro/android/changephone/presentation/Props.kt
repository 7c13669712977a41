/*
 * Models the change-phone screen state as either loading or content holding the phone number, its
 * verification flag, the submit error and the callbacks the view calls.
 */
package com.galrotro.android.changephone.presentation

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.presentation.Async

@Immutable
@Stable
internal sealed interface Props {
    @Immutable
    @Stable
    data class Content(
        val phoneNumber: String?,
        val submit: (phone: String) -> Unit,
        val isVerifiedPhone: Boolean,
        val verify: (phone: String) -> Unit,
        val onInputChanged: () -> Unit,
        val submitError: Async<Nothing, FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>>,
        val trackSubmitFailed: (String) -> Unit,
    ) : Props

    /**
     * Carries no data, so one shared object instance serves every loading state.
     */
    @Stable
    data object Loading : Props
}
