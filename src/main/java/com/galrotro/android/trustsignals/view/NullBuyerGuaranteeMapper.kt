/*
 * Maps every BuyerGuaranteeModel to null; one shared object instance serves all callers.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel

internal object NullBuyerGuaranteeMapper: (BuyerGuaranteeModel) -> Nothing? {

    override fun invoke(model: BuyerGuaranteeModel) : Nothing? = null
}
