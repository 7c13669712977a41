/*
 * Renders one markdown item of the summary list as secondary-colored Text2 text with layout-margin
 * padding. The object holds the props and the text, so the lazy list can call it with an item
 * scope, which the body ignores.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.presentation.props.AsyncProps

/**
 * A markdown text item of the summary screen content, shimmering while [props] is loading
 */
private class SummaryTextItemContent(
  private val props: AsyncProps<*, *>,
  private val text: String,
  private val classId: Byte,
) {
  /**
   * The Loading check runs on every composition, so bulkShimmer receives false as soon as props
   * leaves AsyncProps.Loading and the shimmer stops.
   */
  @Composable
  operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope): Unit = when (classId) {
    // Both branches compose the same text, so classId does not change the output.
    0.toByte() -> {
      DesignSystemText(
        Modifier
          .paddingLayoutMargins()
          .bulkShimmer(props is AsyncProps.Loading),
        buildDesignSystemAnnotatedTextFromMarkdown(text, DesignSystemTypography.Style.Text2),
        DesignSystemTypography.Color.Secondary
      )
    }

    else -> {
      DesignSystemText(
        Modifier
          .paddingLayoutMargins()
          .bulkShimmer(props is AsyncProps.Loading),
        buildDesignSystemAnnotatedTextFromMarkdown(text, DesignSystemTypography.Style.Text2),
        DesignSystemTypography.Color.Secondary
      )
    }
  }
}
