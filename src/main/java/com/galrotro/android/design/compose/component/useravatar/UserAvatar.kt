/*
 * Draws a 48 dp circular avatar for a transfer recipient and picks its content in a fixed order.
 * With no recipient, it shows a placeholder drawable. Next, it uses the recipient's default photo
 * when that photo is neither null nor blank. Failing that, it shows the first characters of the
 * trimmed first and last names. When neither name gives a character, it shows an icon chosen by
 * whether the recipient is a phone or email recipient.
 */
package com.galrotro.android.design.compose.component.useravatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.kotlin.extensions.isNotNullOrBlank

@Composable
public fun UserAvatar(
    modifier: Modifier = Modifier,
    recipient: TransferRecipient?,
) {
    val transferRecipientImage = recipient?.defaultPhoto
    // The background uses RectangleShape but is painted after the circle clip, so it still shows
    // as a circle; moving the background before the clip would give square corners.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(
                color = DesignSystemTheme.colors.backgroundPrimaryAlt,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The null check must stay first: later branches read recipient without a null check and
        // rely on Kotlin's smart cast from this condition.
        when {
            recipient == null -> {
                Image(
                    painter = painterResource(R.drawable.ic_user_placeholder),
                    contentDescription = null,
                )
            }

            // A null, empty or whitespace-only photo skips the image and falls through to initials
            // or an icon.
            transferRecipientImage.isNotNullOrBlank() -> {
                SgImage(
                    url = transferRecipientImage,
                    description = recipient.firstName,
                    placeholder = painterResource(R.drawable.ic_user_placeholder),
                )
            }

            else -> {
                // Trimming stops a leading space from counting as an initial: " Anna" gives 'A',
                // while a null, empty or blank name gives null.
                val firstInitial = recipient.firstName?.trim()?.firstOrNull()
                val lastInitial = recipient.lastName?.trim()?.firstOrNull()

                // Without any initials, fall back to an icon for the recipient's contact type
                if (firstInitial == null && lastInitial == null) {
                    Image(
                        painter = when (recipient) {
                            is TransferRecipientPhone -> painterResource(R.drawable.ic_user_phone)
                            is TransferRecipientEmail -> painterResource(R.drawable.ic_user_email)
                            else -> painterResource(R.drawable.ic_user_placeholder)
                        },
                        contentDescription = null,
                    )
                } else {
                    // Initials are shown as given, not uppercased, side by side: first name "anna"
                    // and last name "Lee" show "a" then "L"; a missing initial is simply left out.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (firstInitial != null) {
                            DesignSystemText(
                                text = firstInitial.toString(),
                                style = DesignSystemTypography.Style.Eyebrow,
                                color = DesignSystemTypography.Color.PrimaryAlt,
                            )
                        }

                        if (lastInitial != null) {
                            DesignSystemText(
                                text = lastInitial.toString(),
                                style = DesignSystemTypography.Style.Eyebrow,
                                color = DesignSystemTypography.Color.PrimaryAlt,
                            )
                        }
                    }
                }
            }
        }
    }
}
