/*
 * Function of one EmailAddress argument that ignores its input and returns Unit.
 */
package com.galrotro.android.account.view.changeemail

import com.galrotro.domain.common.identifier.EmailAddress

internal class ComposableSingletons_ChangeEmailComposablesKt_4 : Function1<EmailAddress, Unit> {
    // No-op email callback.
    final override operator fun invoke(it: EmailAddress) {
    }
}
