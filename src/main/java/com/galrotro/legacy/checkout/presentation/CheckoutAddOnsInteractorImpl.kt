/*
 * Activity-scoped, so consumers injected within one activity component share these relays.
 */
package com.galrotro.legacy.checkout.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.dagger.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
class CheckoutAddOnsInteractorImpl @Inject constructor() : CheckoutAddOnsInteractor {
    /**
     * Created without an initial value, so subscribers receive nothing until the first accept.
     */
    override val quantitySelected = BehaviorRelay.create<Any>()
    override val dialogDismissed: PublishRelay<Any> = PublishRelay.create()
}
