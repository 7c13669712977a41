/*
 * Function of one PhoneNumber argument that ignores its input and returns Unit.
 */
package com.galrotro.android.account.view.changephone

import com.galrotro.domain.common.identifier.PhoneNumber

internal class ComposableSingletons_ChangePhoneComposablesKt_3 : Function1<PhoneNumber, Unit> {
    // No-op phone number callback.
    final override operator fun invoke(it: PhoneNumber) {
    }
}
