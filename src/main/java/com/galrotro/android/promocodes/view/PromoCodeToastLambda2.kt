/*
 * Wraps one of three composable bodies as an untyped three-argument function, so a caller holding
 * only raw scope, composer and change-flag values can run them in an AnimatedVisibility scope.
 * classId picks the body and captured supplies its single input: a toast state holder, an optional
 * message string, or a visible toast model. invoke builds the matching composable lambda and
 * passes it to runContent, which casts the arguments and calls it. The captured value must match
 * the branch's type, or the cast throws ClassCastException.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps

/**
 * Only 0 and 1 have their own branches; every other classId falls to the toast branch and expects
 * captured to be a PromoCodeToastProps.Visible.
 */
class PromoCodeToastLambda2(val classId: Byte, val captured: Any?) :
  Function3<Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        val state = captured as MutableState<PromoCodeToastProps.Visible?>
        val promoCodeToastOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
          if (transition.currentState == EnterExitState.PostExit) {
            // Once the exit animation reaches PostExit the toast is fully hidden, so the state is
            // cleared; the Unit key launches the effect once each time this branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
              state.value = null
            }
          }
          val toastProps = state.value
          if (toastProps != null) {
            // After the effect sets the state to null, the next recomposition skips this call and
            // draws nothing.
            PromoCodeToast(toastProps, Modifier)
          }
        }

        return runContent(promoCodeToastOverlay, scope, composer, changed)
      }

      1 -> {
        // captured may be null; the text then falls back to an empty string, so the row still
        // takes its top padding.
        val s = captured as String?
        val entryRow: @Composable AnimatedVisibilityScope.() -> Unit = {
          DesignSystemText(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
            text = s ?: "",
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Critical,
          )
        }

        return runContent(entryRow, scope, composer, changed)
      }

      else -> {
        val visible = captured as PromoCodeToastProps.Visible
        // Success and Error share one layout and differ only in colors and where the text comes
        // from; Claiming and Default draw nothing.
        val promoCodeToast: @Composable AnimatedVisibilityScope.() -> Unit = {
          when (visible) {
            is PromoCodeToastProps.Success -> {
              // The strip is 24dp high and offset up by its own height, so it paints the
              // background color in the 24dp above its slot; offset moves only the drawing, not
              // the space the strip takes.
              Box(
                modifier = Modifier
                  .fillMaxWidth()
                  .offset(y = (-24).dp)
                  .height(24.dp)
                  .background(
                    color = DesignSystemTheme.colors.backgroundSuccess,
                  ),
              )
              // Only the bottom corners are rounded, so the top edge sits flush against the strip
              // above it.
              DesignSystemText(
                modifier = Modifier
                  .fillMaxWidth()
                  .background(
                    color = DesignSystemTheme.colors.backgroundSuccess,
                    shape = RoundedCornerShape(
                      bottomStart = 24.dp,
                      bottomEnd = 24.dp,
                    ),
                  )
                  .padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                  ),
                text = visible.promoCode,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Success,
                textAlign = TextAlign.Center,
              )
            }

            is PromoCodeToastProps.Error -> {
              // Same strip as the Success case, in the critical color.
              Box(
                modifier = Modifier
                  .fillMaxWidth()
                  .offset(y = (-24).dp)
                  .height(24.dp)
                  .background(
                    color = DesignSystemTheme.colors.backgroundCritical,
                  ),
              )
              // With no errorMessage the banner shows the generic unknown-error string resource.
              DesignSystemText(
                modifier = Modifier
                  .fillMaxWidth()
                  .background(
                    color = DesignSystemTheme.colors.backgroundCritical,
                    shape = RoundedCornerShape(
                      bottomStart = 24.dp,
                      bottomEnd = 24.dp,
                    ),
                  )
                  .padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                  ),
                text = visible.errorMessage ?: stringResource(R.string.sg_error_unknown),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Critical,
                textAlign = TextAlign.Center,
              )
            }

            is PromoCodeToastProps.Claiming,
            is PromoCodeToastProps.Default,
              -> Unit
          }
        }

        return runContent(promoCodeToast, scope, composer, changed)
      }
    }
  }

  // Invokes the composable content with the composer and change flags supplied by the caller.
  @Suppress("UNCHECKED_CAST")
  private fun runContent(
    content: @Composable AnimatedVisibilityScope.() -> Unit,
    scope: Any?,
    composer: Any?,
    changed: Any?,
  ): Unit =
    (content as Function3<AnimatedVisibilityScope, Composer, Int, Unit>)
      .invoke(scope as AnimatedVisibilityScope, composer as Composer, changed as Int)
}
