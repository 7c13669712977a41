/*
 * Describes the payout screen as a ComposeFeatureProvider whose dependencies carry only an
 * OolongRuntimeHelper typed by the payout message, model, props and Parcelable. The caller
 * supplies its name.
 */
package com.galrotro.android.payout.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class PayoutScreenFeatureProvider constructor(
  override val name: String,
) : ComposeFeatureProvider<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable>>, PayoutDagger_PayoutScreen_FeatureComponent, PayoutDagger_PayoutScreen_FeatureComponentProvider> {
    /**
     * Gets the screen's feature component by calling the provider interface's single method.
     * Unlike the fragment provider, there is no second step that pulls out a view.
     */
    override val provideComponent: Function1<PayoutDagger_PayoutScreen_FeatureComponentProvider, PayoutDagger_PayoutScreen_FeatureComponent> = { provider -> provider.providePayoutDagger_PayoutScreen_FeatureComponent() }
}
