/*
 * Maps every VerifiedPerformerModel to null, ignoring the model entirely.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel

internal object NullModelMapper : (VerifiedPerformerModel) -> Nothing? {
    override fun invoke(model: VerifiedPerformerModel): Nothing? {
        return null
    }
}
