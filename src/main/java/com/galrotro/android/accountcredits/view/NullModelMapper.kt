/*
 * Maps any model to null; the return type Nothing? allows no other value.
 */
package com.galrotro.android.accountcredits.view

import com.galrotro.android.accountcredits.presentation.AccountCreditsModel

internal object NullModelMapper : (AccountCreditsModel) -> Nothing? {
    override fun invoke(model: AccountCreditsModel): Nothing? {
        return null
    }
}
