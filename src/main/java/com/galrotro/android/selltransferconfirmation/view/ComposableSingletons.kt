/*
 * Holds three reusable composable lambdas, each created once and stored in a field: the
 * confirmation screen with its view model, the tip section with the buyer message, and the
 * ineligible dialog.
 */
package com.galrotro.android.selltransferconfirmation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galrotro.android.selltransferconfirmation.R

// Shared composable lambda instances for the sell/transfer confirmation composables.
public object `ComposableSingletons$SellTransferConfirmationComposablesKt` {
  @JvmField
  internal val `lambda$129587649`: ComposableLambdaImpl = ComposableLambdaImpl(
      129587649,
       false, @Composable {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // reuse one view model.
    SellTransferConfirmationScreen(viewModel())
  })




  @JvmField
  internal val `lambda$-882262045`: ComposableLambdaImpl = ComposableLambdaImpl(
      -882262045,
       false, @Composable {
    // Only the buyer string resource is passed here.
    TipAndAwaitingConfirmationSection(R.string.tip_awaiting_confirmation_main_buyer)
  })




  @JvmField
  internal val `lambda$1519796356`: ComposableLambdaImpl = ComposableLambdaImpl(
      1519796356,
       false, @Composable {
    IneligibleDialogScreen()
  })
}
