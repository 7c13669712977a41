/*
 * Builds one line of strong text for a row. The localized promo string is split around a
 * placeholder token, and an icon sized from the theme font size is placed inline between the two
 * halves. The halves and the icon come from affirmButtonTextStart, affirmButtonTextEnd and
 * affirmFontSizeIcon, which each return a lambda that the text builder invokes.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.em
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import androidx.compose.ui.res.stringResource

internal val AffirmComposablesLambda1: @Composable RowScope.() -> Unit = {
        val textStyle = DesignSystemTypography.Style.Text1Strong
        val fontSize = DesignSystemTheme.typography.text1Strong.textStyle.fontSize
        val buttonText = stringResource(id = R.string.affirm_promo_advertisement_basic, "[affirm-logo]")
        // The logo placeholder splits the copy into the text before and after the Affirm icon
        val buttonTextStart = buttonText.substringBefore("[affirm-logo]")
        val buttonTextEnd = buttonText.substringAfter("[affirm-logo]")
        DesignSystemText(
          text = buildDesignSystemAnnotatedText(textStyle) {
            normal(affirmButtonTextStart(buttonTextStart))
            // The slot is 2.7 times the font size wide and one em tall. With a 16sp font that is
            // 43.2sp by 16sp, and the icon fills it.
            inlineComposable(
              accessibilityText = stringResource(id = R.string.content_description_affirm_logo),
              width = fontSize * 2.7,
              height = 1.em,
              alignment = PlaceholderVerticalAlign.Center,
              content = affirmFontSizeIcon(fontSize),
            )
            normal(affirmButtonTextEnd(buttonTextEnd))
          },
          color = DesignSystemTypography.Color.PrimaryAlt,
        )
      }
