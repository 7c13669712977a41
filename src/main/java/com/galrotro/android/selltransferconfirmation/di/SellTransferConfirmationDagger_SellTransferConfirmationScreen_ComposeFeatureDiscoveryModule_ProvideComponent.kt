/*
 * Adapts a FeatureComponentProvider into a function that returns the screen's feature component by
 * calling the provider's single method. As an object, it is one shared instance, which the screen
 * feature provider holds as its provideComponent.
 */
package com.galrotro.android.selltransferconfirmation.di

internal object SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule_ProvideComponent :
    (SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponentProvider) ->
        SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent
{
    override operator fun invoke(
        provider: SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponentProvider,
    ): SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent =
        provider.provideSellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent()
}
