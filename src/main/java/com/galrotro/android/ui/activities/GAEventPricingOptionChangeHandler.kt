/*
 * Reacts to a new pricing option on GAEventActivity. It launches a coroutine in the activity's
 * lifecycle scope to tell the view model, then refreshes the listing controller.
 */
package com.galrotro.android.ui.activities

import androidx.lifecycle.lifecycleScope
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAEventPricingOptionChangeHandler(arity: Int,
                                                 boundReceiver: Any?,
                                                 owner: Class<*>,
                                                 name: String,
                                                 signature: String,
                                                 v: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, v),
    Function1<PricingOption, Any?> {
    override fun invoke(option: PricingOption) {
        val activity = this.receiver as GAEventActivity

        // launch returns at once, so updateListingController can run before onPricingOptionChanged
        // finishes. The coroutine is cancelled along with the lifecycle scope.
        activity.lifecycleScope.launch {
            activity.viewModel.onPricingOptionChanged()
        }

        activity.updateListingController()
    }
}
