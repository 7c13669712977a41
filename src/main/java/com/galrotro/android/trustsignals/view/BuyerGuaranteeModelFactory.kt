/*
 * Builds a BuyerGuaranteeModel from the PageViewId given at construction, as a function whose
 * argument can only be null.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel
import com.galrotro.domain.common.constraint.PageViewId

internal class BuyerGuaranteeModelFactory(
    private val pageViewId: PageViewId
) : (Nothing?) -> BuyerGuaranteeModel{

    /**
     * The null argument is ignored.
     */
    override fun invoke(unit: Nothing?) : BuyerGuaranteeModel = BuyerGuaranteeModel(pageViewId)
}
