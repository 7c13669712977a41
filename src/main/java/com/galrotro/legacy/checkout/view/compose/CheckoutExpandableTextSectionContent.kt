package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shows an expandable section with the info icon, the header "Seller Notes" and a fixed body text.
 * The icon stays visible when the section is expanded.
 */
internal object CheckoutExpandableTextSectionContent : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skips only when the bits under 0b1011 equal exactly 0b0010 and the composer allows skipping;
    // otherwise it redraws.
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            -556270855,
            changed,
            -1,
            "com.galrotro.legacy.checkout.view.compose.ComposableSingletons\$CheckoutExpandableTextSectionKt.lambda-1.<anonymous> (CheckoutExpandableTextSection.kt:75)",
        )
      }
      CheckoutExpandableTextSection(
          iconResId = R.drawable.ic_info,
          showIconWhenExpanded = true,
          headerText = "Seller Notes",
          bodyText =
              "These are the notes, they can be pretty long so we're just typing randomly",
          callback = CheckoutExpandableTextSectionCallback,
          composer = composer,
          changed = 224640,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
