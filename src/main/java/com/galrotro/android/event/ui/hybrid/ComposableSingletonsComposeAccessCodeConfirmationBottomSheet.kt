/*
 * Holds composable lambdas as reusable singletons. Two put one strong, centred line of text from a
 * string resource inside a row. Five render
 * ComposeAccessCodeConfirmationBottomSheet.AccessCodeAddedContent with fixed AppliedCode samples:
 * a long repeated description, a short one, none, another long one, and finally every field null.
 * Every callback is empty, so clicks in these renderings do nothing. Each property is a var, so
 * whatever holds the object can replace a lambda while the app runs.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.api.model.codes.AppliedCode

/**
 * Silences the naming warnings that the capitalized composable calls and the underscore-numbered
 * property names would otherwise raise.
 */
@Suppress("TestFunctionName", "ObjectPropertyName", "ktlint:standard:property-naming")
internal object ComposableSingletonsComposeAccessCodeConfirmationBottomSheet {
  /**
   * The RowScope receiver means this can only be placed as row content. fillMaxWidth together with
   * TextAlign.Center keeps the label in the middle of the whole row.
   */
  internal var lambda_1: @Composable RowScope.() -> Unit = {
    DesignSystemText(
            text = stringResource(2131952192),
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.PrimaryAlt,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
    )
  }

  /**
   * Same layout as lambda_1 but with a different string and no colour argument, so the text takes
   * DesignSystemText's default colour.
   */
  internal var lambda_2: @Composable RowScope.() -> Unit = {
    DesignSystemText(
            text = stringResource(2131951930),
            style = DesignSystemTypography.Style.Text1Strong,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
    )
  }

  internal var lambda_3: @Composable () -> Unit = @Composable {
    // repeat(3) runs the two-sentence description three times in a row, which gives a text long
    // enough to wrap over several lines.
    ComposeAccessCodeConfirmationBottomSheet.AccessCodeAddedContent(
            promoCodeInfo = AppliedCode(
                null,
                code = "TESTBOGO",
                description = "Fan club members get 10% off their presale tickets. There is a 4 ticket limit for this presale. ".repeat(3),
                null,
            ),
            onClickLearnMore = {
            },
            onClickDismiss = {
            },
    )
  }

  internal var lambda_4: @Composable () -> Unit = @Composable {
    // The short-description case, with the same code as the long one, so only the text length
    // differs.
    ComposeAccessCodeConfirmationBottomSheet.AccessCodeAddedContent(
            promoCodeInfo = AppliedCode(
                null,
                code = "TESTBOGO",
                description = "Short description",
                null,
            ),
            onClickLearnMore = {
            },
            onClickDismiss = {
            },
    )
  }

  internal var lambda_5: @Composable () -> Unit = @Composable {
    // The description is null while the code is set, showing the content with a code alone.
    ComposeAccessCodeConfirmationBottomSheet.AccessCodeAddedContent(
            promoCodeInfo = AppliedCode(
                null,
                code = "TESTBOGO",
                null,
                null,
            ),
            onClickLearnMore = {
            },
            onClickDismiss = {
            },
    )
  }

  internal var lambda_6: @Composable () -> Unit = @Composable {
    ComposeAccessCodeConfirmationBottomSheet.AccessCodeAddedContent(
            promoCodeInfo = AppliedCode(
                null,
                code = "FAMILYFUN",
                description = "Our Family Fun bundle includes great perks for the whole family! Free pizza and soda and unlimited access to the ball pit.",
                null,
            ),
            onClickLearnMore = {
            },
            onClickDismiss = {
            },
    )
  }

  /**
   * All four AppliedCode arguments are null, so the content gets neither a code nor a description.
   */
  internal var lambda_7: @Composable () -> Unit = @Composable {
    ComposeAccessCodeConfirmationBottomSheet.AccessCodeAddedContent(
            promoCodeInfo = AppliedCode(null, null, null, null),
            onClickLearnMore = {
            },
            onClickDismiss = {
            },
    )
  }
}
