/*
 * Renders a bottom sheet where the user checks packages and then confirms. SheetContent stacks a
 * header, a scrollable list of rows and a footer button, building the rows from Props. When there
 * is more than one package, it puts an "all" row first. The same ScrollState goes to the footer so
 * that confirming can scroll the list back to the top. Checked values and the confirm action are
 * only read from Props and passed back through its callbacks, while each row keeps its own expand
 * state for its body text.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.kotlin.extensions.isNotNullOrBlank

import kotlinx.coroutines.launch

object PackagesBottomSheetComposables {
  @Composable
  fun SheetContent(
    modifier: Modifier = Modifier,
    props: Props,
    scrollState: ScrollState = rememberScrollState(),
  ) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      BottomSheetHeader(
        title = stringResource(
          id = if (props.isInSingleBundleMode) {
            R.string.hybrid_bundles_picker_bottom_sheet_title_single_mode
          } else {
            R.string.hybrid_bundles_picker_bottom_sheet_title
          }
        )
      )

      // A weight with fill set to false means the list is measured after the header and footer. It
      // takes only the height it needs, up to the space left, so a long list scrolls instead of
      // pushing the confirm button off the sheet.
      Column(
        modifier = Modifier
          .weight(weight = 1F, fill = false)
          .verticalScroll(state = scrollState)
          .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The "all" row appears only for two or more packages. It is checked only when every
        // package is selected: with 3 packages and 2 selected, it shows unchecked. Its toggle goes
        // to allPackagesOnCheckedChange, which decides what happens to each package.
        if (props.packages.size > 1) {
          PackageItem(
            name = stringResource(id = R.string.hybrid_bundles_picker_bottom_sheet_all_package),
            body = null,
            selected = props.packages.all(PackageProps::selected),
            onCheckedChange = props.allPackagesOnCheckedChange
          )

          Divider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = DesignSystemTheme.colors.divider,
            thickness = 0.5.dp
          )
        }

        // Rows follow the order of props.packages, and each row forwards its own callback.
        props.packages.forEach { packageProps ->
          PackageItem(
            name = packageProps.name,
            body = packageProps.body,
            selected = packageProps.selected,
            onCheckedChange = packageProps.onCheckedChange
          )
        }
      }

      FooterConfirmButton(
        buttonText = props.buttonText,
        buttonCallback = props.buttonCallback,
        scrollState = scrollState
      )
    }
  }

  @Composable
  fun FooterConfirmButton(
    buttonText: String,
    buttonCallback: () -> Unit,
    scrollState: ScrollState,
  ) {
    val coroutineScope = rememberCoroutineScope()
    Column(
      modifier = Modifier
        .padding(horizontal = 20.dp)
        .padding(bottom = 20.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Divider(
        thickness = 0.5.dp,
        color = DesignSystemTheme.colors.divider
      )
      Button(
        onClick = {
          // Scroll the list back to the top before confirming
          coroutineScope.launch {
            // Scrolling by the negative of the current offset lands at zero: an offset of 350
            // gives animateScrollBy(-350). The animation runs in a launched coroutine, so
            // buttonCallback below runs at once without waiting for it to finish.
            scrollState.animateScrollBy(
              value = (0 - scrollState.value).toFloat(),
              animationSpec = spring()
            )
          }

          buttonCallback()
        },
        modifier = Modifier
          .padding(vertical = 20.dp)
          .fillMaxWidth(),
        content = {
          DesignSystemText(
            text = buttonText,
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.PrimaryAlt
          )
        }
      )
    }
  }

  @Composable
  fun PackageItem(
    modifier: Modifier = Modifier,
    name: String,
    body: String?,
    selected: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
  ) {
    // Rows start expanded. isExpandable turns true only when ExpandableText reports it through
    // onExpandableChanged, and only then does tapping the row toggle isExpanded. Both values are
    // remembered per row position in the composition.
    var isExpanded by remember { mutableStateOf(true) }
    var isExpandable by remember { mutableStateOf(false) }

    val clickableModifier = if (isExpandable) {
      modifier.clickable { isExpanded = isExpanded.not() }
    } else {
      modifier
    }

    Row(
      modifier = clickableModifier
        .padding(horizontal = 20.dp, vertical = 10.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(
        modifier = Modifier.weight(weight = 1F, fill = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        DesignSystemText(
          text = name,
          style = DesignSystemTypography.Style.Text1Strong
        )

        // Without a body, no ExpandableText is shown, so isExpandable stays false and the row is
        // never clickable. The orEmpty call only satisfies the nullable type.
        if (body.isNotNullOrBlank()) {
          ExpandableText(
            text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) { append(body.orEmpty()) },
            maxLines = 4,
            isExpanded = isExpanded,
            onExpandableChanged = {
              isExpandable = it
            },
            onExpandedChanged = {
              isExpanded = it
            },
            color = DesignSystemTypography.Color.Tertiary
          )
        }
      }

      Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
      ) {
        // The checked state comes only from the caller. A tap passes the new value to
        // onCheckedChange, and the box changes only once new props arrive.
        Checkbox(
          checked = selected,
          onCheckedChange = onCheckedChange
        )
      }
    }
  }

  /**
   * Holds one row's data. The callback is part of equality, so two rows with the same text but
   * different lambdas are unequal.
   */
  data class PackageProps(
    val name: String,
    val body: String?,
    val selected: Boolean,
    val onCheckedChange: ((Boolean) -> Unit),
  )

  /**
   * With the defaults, the sheet shows no rows and an empty button text, and its callbacks do
   * nothing.
   */
  data class Props(
    val isVisible: Boolean = false,
    val packages: List<PackageProps> = emptyList(),
    val isInSingleBundleMode: Boolean = false,
    val buttonText: String = "",
    val buttonCallback: () -> Unit = {},
    val allPackagesOnCheckedChange: ((Boolean) -> Unit) = {},
  )
}
