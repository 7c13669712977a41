package com.galrotro.android.design.compose.component.composite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton

public object DesignSystemAppBar {

    /**
     * An app bar with a navigation button chosen by [backSemantic] and an optional title.
     *
     * @param modifier the [Modifier] to be applied
     * @param backSemantic decides whether a back or a close icon is shown and what tapping it does
     * @param title    the title text shown after the navigation button, if any
     */
    @Composable
    public operator fun invoke(
        modifier: Modifier = Modifier,
        backSemantic: BackSemantic,
        title: String? = null,
    ) {
        // The theme height is a minimum, so taller content grows the bar; the 8dp padding applies
        // only horizontally.
        Row(
            modifier = modifier
                .heightIn(min = DesignSystemTheme.dimensions.appBarMinimumHeight)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The when is exhaustive over the sealed BackSemantic, so adding a subtype stops
            // compilation here until it gets a button.
            when (val semantic = backSemantic) {
                is BackSemantic.GoBack -> {
                    LegacyDesignSystemIconButton (
                        painter = DesignSystemTheme.iconography.navIconBack,
                        onClick = { semantic.onClick() },
                        contentDescription = stringResource(R.string.ds_app_bar_back_icon_content_description)
                    )
                }
                is BackSemantic.Close -> {
                    LegacyDesignSystemIconButton (
                        painter = DesignSystemTheme.iconography.navIconClose,
                        onClick = { semantic.onClick() },
                        contentDescription = stringResource(R.string.ds_app_bar_close_icon_content_description)
                    )
                }
            }

            // With no title the row holds just the navigation button.
            if (title != null) {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text1Strong,
                )
            }
        }
    }

    /**
     * The subtype alone picks the icon and its content description; both carry only the tap
     * handler. Data-class equality compares onClick, so instances with different lambda objects
     * are unequal.
     */
    public sealed interface BackSemantic {
        public data class Close(
            val onClick: () -> Unit
        ) : BackSemantic

        public data class GoBack(
            val onClick: () -> Unit
        ) : BackSemantic {
            /** For callers that name the handler `onTap`; the second argument only tells the forms apart. */
            public constructor(onTap: () -> Unit, unused: Unit = Unit) : this(onClick = onTap)
        }

    }
}
