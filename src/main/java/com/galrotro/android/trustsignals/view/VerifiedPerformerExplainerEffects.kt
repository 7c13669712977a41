/*
 * Supplies the verified-performer runtime's dismiss effect, a UI effect whose body calls the
 * onDismiss callback given by the host.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerMessage
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProvidedEffects
import com.galrotro.oolong.core.effects.uiEffect

internal class VerifiedPerformerExplainerEffects(
    private val onDismiss: () -> Unit,
) : VerifiedPerformerProvidedEffects {
    override fun dismiss() = uiEffect<VerifiedPerformerMessage> { onDismiss() }
}
