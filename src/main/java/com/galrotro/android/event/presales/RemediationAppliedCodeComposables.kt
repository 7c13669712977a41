/*
 * Renders an applied code as a bordered card with the code on one bold line and an optional
 * smaller description below it, both read from RemediationAppliedCodeProps.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object RemediationAppliedCodeComposables {

  @Composable
  fun RemediationAppliedCode(
    props: RemediationAppliedCodeProps,
    modifier: Modifier = Modifier,
  ) {
    val code = props.code
    val description = props.description

    // The first two paddings sit outside the border and the last sits inside it, so text starts
    // 32dp from each side, or 16dp outside plus 16dp inside.
    Column(
      modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 40.dp, bottom = 16.dp)
        .border(1.dp, DesignSystemTheme.colors.borderPrimary, RoundedCornerShape(8.dp))
        .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
      // A null code becomes an empty string, so this text is still composed, and long codes are
      // cut to one line with an ellipsis.
      DesignSystemText(
        text = code.orEmpty(),
        style = DesignSystemTypography.Style.Text1Strong,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )

      // A null or empty description adds no second line.
      if (!description.isNullOrEmpty()) {
        DesignSystemText(
          text = description,
          style = DesignSystemTypography.Style.Text3,
        )
      }
    }
  }
}
