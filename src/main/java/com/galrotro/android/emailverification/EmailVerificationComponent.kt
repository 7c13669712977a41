/*
 * Dagger subcomponent, scoped per view model, that holds the email verification deeplink passed to
 * its builder and acts as the injector for the view model factory.
 */
package com.galrotro.android.emailverification

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.ui.data.EmailVerificationDeeplink
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
interface EmailVerificationComponent : SgMvRxViewModelFactory.Injector<EmailVerificationState, Unit, EmailVerificationViewModel, EmailVerificationViewModel.Factory> {

    val deeplink: EmailVerificationDeeplink

    @Subcomponent.Builder
    interface Builder {
        fun deeplink(deeplink: EmailVerificationDeeplink): Builder

        fun build(): EmailVerificationComponent
    }
}
