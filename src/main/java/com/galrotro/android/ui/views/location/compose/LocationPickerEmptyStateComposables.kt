/*
 * Renders a centered, scrollable empty state for the location picker: a decorative illustration
 * above a message built from a string resource and its format arguments. The caller supplies the
 * text through LocationPickerEmptyStateProps and may pass a modifier, which is extended rather
 * than replaced, so the caller's modifiers come first in the chain.
 */
package com.galrotro.android.ui.views.location.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.ui.views.location.props.LocationPickerEmptyStateProps

public object LocationPickerEmptyStateComposables {

  @Composable
  public fun EmptyState(props: LocationPickerEmptyStateProps, modifier: Modifier = Modifier) {
    // Fill the parent so the content can be centered, and scroll in case the content grows larger than the available space.
    val paddedModifier = modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .padding(
        horizontal = 20.dp,
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin
      )

    // Children are spaced by the standard vertical spacing and grouped as one block in the
    // vertical middle of the column, each centered horizontally.
    Column(
      modifier = paddedModifier,
      verticalArrangement = Arrangement.spacedBy(
        DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
        Alignment.CenterVertically
      ),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // A null content description marks the illustration as decorative, so accessibility services
      // skip it and read only the message.
      Image(
        painter = painterResource(R.drawable.location_empty_state),
        contentDescription = null
      )
      // messageArgs are spread in order as format arguments; for example, a resource "No results
      // near %1$s" with messageArgs ["Oslo"] shows "No results near Oslo".
      DesignSystemText(
        modifier = Modifier.fillMaxWidth(1F),
        text = stringResource(props.messageRes, *props.messageArgs.toTypedArray()),
        style = DesignSystemTypography.Style.Text1Strong,
        textAlign = TextAlign.Center
      )
    }
  }
}
