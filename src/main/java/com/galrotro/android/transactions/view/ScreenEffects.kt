/*
 * Wraps the view's back and auth-navigation callbacks as effects: each effect returns a suspend
 * lambda that launches its callback on the main dispatcher when run in a CoroutineScope.
 */
package com.galrotro.android.transactions.view

import com.galrotro.android.transactions.presentation.TransactionsMessage
import com.galrotro.android.transactions.presentation.TransactionsProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ScreenEffects(
  private val navigateToAuth: () -> Unit,
  private val onGoBack: () -> Unit,
) : TransactionsProvidedEffects {

  /**
   * The lambda's result is the launched Job, and it sends no message through its argument.
   */
  override fun goBack(): suspend CoroutineScope.((TransactionsMessage) -> Unit) -> Any = {
    launch(Dispatchers.Main) {
      onGoBack()
    }
  }

  override fun navigateToAuth(): suspend CoroutineScope.((TransactionsMessage) -> Unit) -> Any = {
    launch(Dispatchers.Main) {
      // Invokes the constructor callback, not this effect function of the same name.
      navigateToAuth.invoke()
    }
  }
}
