/*
 * Builds PinnedFooter renderings from fixed ListingDetailFooterProps that vary the quantity, the
 * offered quantity options, the error list and whether the quantity form is enabled. One object
 * holds plain lambdas, and a companion object holds versions wrapped by composableLambdaInstance,
 * each with a distinct integer key. Every callback and the footer's trailing content are no-op
 * lambdas.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.runtime.internal.composableLambdaInstance

object ListingDetailFooterComposablesLambdas {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        ListingDetailFooterComposables.PinnedFooter(ListingDetailFooterProps(1, persistentListOf(1, 2, 3), null, false, { }, { }), {})
    }

    /**
     * Quantity 2 where 2 is the only option, with no errors and the form disabled.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        ListingDetailFooterComposables.PinnedFooter(ListingDetailFooterProps(2, persistentListOf(2), null, false, { }, { }), {})
    }

    /**
     * Quantity 3 among six options, with three error strings and the form enabled.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        ListingDetailFooterComposables.PinnedFooter(ListingDetailFooterProps(3, persistentListOf(1, 2, 3, 4, 5, 6), persistentListOf("1", "2", "3"), true, { }, { }), {})
    }
}

internal class `ComposableSingletons$ListingDetailFooterComposablesKt` {

  companion object {
    @JvmField
    val lambda_1 = composableLambdaInstance(735779254, false, footerLambda1)

    @JvmField
    val lambda_2 = composableLambdaInstance(1861092506, false, footerLambda2)

    @JvmField
    val lambda_3 = composableLambdaInstance(-804085039, false, footerLambda3)

    /**
     * Same quantity and options as lambda_3 in the object above, but with an empty error list
     * instead of null, so both the empty and the absent cases get a rendering.
     */
    @JvmField
    val lambda_4 = composableLambdaInstance(
      -176904673,
      false,
      @Composable {
        ListingDetailFooterComposables.PinnedFooter(
          props = ListingDetailFooterProps(
            quantity = 3,
            quantityOptions = persistentListOf(1, 2, 3, 4, 5, 6),
            quantityError = persistentListOf(),
            isQuantityFormEnabled = true,
            onQuantityChanged = {},
            onQuantityFinished = {},
          ),
        ) {}
      },
    )

    @JvmField
    val lambda_5 = composableLambdaInstance(
      -1416413383,
      false,
      @Composable {
        // Three error strings against only three options, with quantity 3 as the last option.
        ListingDetailFooterComposables.PinnedFooter(
          props = ListingDetailFooterProps(
            quantity = 3,
            quantityOptions = persistentListOf(1, 2, 3),
            quantityError = persistentListOf("1", "2", "3"),
            isQuantityFormEnabled = true,
            onQuantityChanged = {},
            onQuantityFinished = {},
          ),
        ) {}
      },
    )
  }
}
