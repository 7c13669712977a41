/*
 * An empty section body: invoke takes the column scope, the composer and the change flags, and
 * draws nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/* Empty section content. */
object CheckoutSectionLambda1 : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
  }
}
