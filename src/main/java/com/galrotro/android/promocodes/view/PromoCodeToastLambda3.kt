/*
 * Packs four composable calls for the promo code screen behind one untyped function taking a
 * composer and change flags. classId selects the call, and first and second carry its two inputs.
 * The secondary constructor builds the screen variant from navigation args and a fragment. Each
 * branch casts its inputs to the types it expects, so mismatched values throw ClassCastException.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination

class PromoCodeToastLambda3(val classId: Byte, i: Int, val first: Any?, val second: Any?) :
  Function2<Any?, Any?, Any?> {

  /**
   * Fixes classId to 1, the branch that renders PromoCodeScreen.
   */
  constructor(args: PromoCodeNavDestination.Args, fragment: PromoCodeFragment) : this(1, 0, args, fragment)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Any?, changed: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        val function = first as (Any?) -> Unit
        val modifier = second as Modifier
        // This branch, branch 2 and the else branch ignore the caller's changed value and pass
        // fixed flags through updateChangedFlags.
        return PromoCodeToastOverlay(updateChangedFlags(7), composer as Composer, modifier, function)
      }

      1 -> {
        val args = first as PromoCodeNavDestination.Args
        val fragment = second as PromoCodeFragment
        val onCreateView: @Composable () -> Unit = {
          PromoCodeScreenComposables.PromoCodeScreen(
            args.promoCode,
            args.applyUiOrigin,
            remember(
              fragment,
              args,
            ) {
              {
                // remember keyed on fragment and args keeps one login callback across
                // recompositions and builds a new one only when either key changes.
                launchLoginActivity(fragment)
              }
            },
            fragment::handleClose,
            null,
          )
        }

        // Invokes the composable content with the composer and change flags supplied by the caller.
        (onCreateView as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        return Unit
      }

      2 -> {
        val composables = first as PromoCodeScreenComposables
        val function = second as () -> Unit
        composables.NotLoggedInContent(function, composer as Composer, updateChangedFlags(49))
        return Unit
      }

      else -> {
        val visible = first as PromoCodeToastProps.Visible
        val modifier = second as Modifier
        return PromoCodeToast(visible, modifier, composer as Composer, updateChangedFlags(1))
      }
    }
  }
}
