/*
 * Declares the feature component for the payout screen, typed to a presentation runtime whose
 * Oolong helper works with PayoutMessage, PayoutModel and PayoutProps, plus a Parcelable fourth
 * type parameter.
 */
package com.galrotro.android.payout.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface PayoutDagger_PayoutScreen_FeatureComponent :
    FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable>>> {

    /**
     * Single-method factory that yields the component.
     */
    interface Factory {
        fun providePayoutDagger_PayoutScreen_FeatureComponent(): PayoutDagger_PayoutScreen_FeatureComponent
    }
}
