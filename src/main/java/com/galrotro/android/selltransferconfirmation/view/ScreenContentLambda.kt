/*
 * Renders the confirmation screen in two passes chosen by variant. Variant 0 draws a full-size
 * scaffold on the theme's primary background and nests a copy of itself with variant 1 as its
 * content. Any other variant draws the inset-padded body with a bottom-centred toast. The props
 * state, check callback and toast state pass unchanged into the nested copy.
 */
package com.galrotro.android.selltransferconfirmation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps

private class ScreenContentLambda(
  private val props: MutableState<SellTransferConfirmationProps?>,
  private val onCheckChanged: () -> Unit,
  private val toastState: State<DesignSystemToastState>,
  private val variant: Int,
) {
  @Composable
  fun Content() {
    when (variant) {
      0 -> {
        DesignSystemScaffold(
          Modifier.fillMaxSize().background(
            color = DesignSystemTheme.colors.backgroundPrimary
          ),
          DesignSystemTheme.colors.backgroundPrimary,
          Color.Transparent,
        ) {
          // The nested copy must use a non-zero variant, because variant 0 here would nest
          // scaffolds without end.
          ScreenContentLambda(
            props = props,
            onCheckChanged = onCheckChanged,
            toastState = toastState,
            variant = 1
          ).Content()
        }
      }
      else -> {
        Box(
          modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()
        ) {
              // Until props are emitted the state holds null, so only the toast is drawn.
              val value = props.value

              if (value != null) {
                  SellTransferConfirmationComposables.Content(
                      value,
                      onCheckChanged,
                  )
              }
            // Declared after the content so it draws above it, aligned to the bottom with 20dp
            // side padding and the theme's vertical margin below.
            DesignSystemToast(toastState.value, Modifier.align(Alignment.BottomCenter).padding(horizontal = 20.dp).padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin))
          }
      }
    }
  }
}
