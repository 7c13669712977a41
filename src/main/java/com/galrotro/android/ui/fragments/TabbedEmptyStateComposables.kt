package com.galrotro.android.ui.fragments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.control.button.DesignSystemPrimaryButton
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The empty and signed-out states of the tabbed tracking pages (events, performers, venues).
 */

/** An image the empty states draw; only drawable resources are used. */
sealed interface ImageResource {
    data class Drawable(@DrawableRes val resId: Int) : ImageResource
}

@Composable
private fun ImageResource.painter(): Painter = when (this) {
    is ImageResource.Drawable -> painterResource(id = resId)
}

/**
 * Fills the tab and centres its content, with the page's horizontal margin on both sides.
 */
@Composable
fun SgTabbedContentEmptyLayoutWrapper(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * The "nothing here yet" layout: image, title, body and an optional button row below them.
 */
@Composable
fun SgEmptyMyOrComingSoon(
    image: ImageResource,
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    primaryButtonLayout: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
    ) {
        Image(painter = image.painter(), contentDescription = null)
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Heading3,
            color = DesignSystemTypography.Color.Primary,
            textAlign = TextAlign.Center,
        )
        DesignSystemText(
            text = body,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Secondary,
            textAlign = TextAlign.Center,
        )
        if (primaryButtonLayout != null) {
            Box(modifier = Modifier.padding(top = 8.dp)) {
                primaryButtonLayout()
            }
        }
    }
}

/** The primary call to action of an empty state. */
@Composable
fun SgPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DesignSystemPrimaryButton(modifier = modifier, onClick = onClick, text = text)
}

/**
 * An empty state with an image, a title, a description and one action, drawn by the design
 * system's error-state layout.
 */
@Composable
fun EmptyState(
    title: String,
    description: String?,
    image: Painter?,
    action: () -> Unit,
    actionText: String,
    modifier: Modifier = Modifier,
) {
    DesignSystemErrorState(
        painter = image,
        title = title,
        description = description,
        modifier = modifier,
        action = DesignSystemErrorStateAction(actionText, action),
    )
}
