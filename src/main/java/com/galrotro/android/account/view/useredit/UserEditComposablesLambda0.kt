/*
 * Composable function object that picks what to draw from classId. Ids 0 and 1 both render Screen,
 * and any other id renders LoadingScreen. Each branch passes the stored callback and the current
 * composer.
 */
package com.galrotro.android.account.view.useredit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class UserEditComposablesLambda0(
  private val composables: UserEditComposables,
  private val callback: () -> Unit,
  private val changed: Int,
  private val classId: Byte,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changedFlags: Int,
  ) {
    when (classId) {
      0 -> 
        {
          composables.Screen(callback, composer, updateChangedFlags(49))
        }
      1 -> 
        {
          composables.Screen(callback, composer, updateChangedFlags(49))
        }
      else -> 
        {
          composables.LoadingScreen(callback, composer, updateChangedFlags(49))
        }
    }
  }
}
