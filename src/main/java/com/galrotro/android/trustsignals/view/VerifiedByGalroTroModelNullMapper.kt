/*
 * Save-state mapper that keeps nothing: every model maps to null, which matches the factory's
 * Nothing? input.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel

internal object VerifiedByGalroTroModelNullMapper : (VerifiedByGalroTroModel) -> Nothing? {
    override fun invoke(model: VerifiedByGalroTroModel): Nothing? = null
}
