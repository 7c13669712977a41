/*
 * Feature check whose default implementation reads the MerchandisingAssets experiment once, when
 * Impl is constructed, and then returns that stored value on every call.
 */
package com.galrotro.listingdetail.core.logic

import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation

fun interface IsMerchandisingAssetsFeatureEnabled {
    operator fun invoke(): Boolean

    class Impl : IsMerchandisingAssetsFeatureEnabled {
        @JvmField
        val value: Boolean = SgExperimentation.invoke(Experiment.MerchandisingAssets)

        override fun invoke(): Boolean = value
    }
}
