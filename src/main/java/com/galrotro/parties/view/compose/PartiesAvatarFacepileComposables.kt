/*
 * Draws overlapping avatar facepiles in Compose and can show a count of guests that are not drawn.
 * AvatarFacePileWithClippingAndOverflow fixes the avatar size to XL and places the facepile in a
 * Row with the count text beside it. The row height and the text style both come from that one
 * size, so the text stays in scale with the avatars. AvatarFacePileWithClipping passes each list
 * item to AvatarFace at the size it was given.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.facepile.Facepile
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarSize.Companion.toTypeStyle
import com.galrotro.parties.view.AvatarSize.Companion.toWidth
import com.galrotro.parties.view.AvatarType
import kotlinx.collections.immutable.ImmutableList

public object PartiesAvatarFacepileComposables {

    // #region start avatar_facepile
    @Suppress("detekt.LongMethod")
    @Composable
    internal fun AvatarFacePileWithClipping(
        modifier: Modifier = Modifier,
        avatarTypes: ImmutableList<AvatarType>,
        avatarSize: AvatarSize,
    ) {
        // The facepile's size comes from avatarSize.toWidth(), the same size that sets each face,
        // so the two cannot drift apart.
        Facepile(
            list = avatarTypes,
            size = avatarSize.toWidth(),
            modifier = modifier,
        ) {
            // Each avatar in the list is drawn at the same size given to the facepile.
            PartiesAvatarComposables.AvatarFace(
                type = it,
                size = avatarSize,
            )
        }
    }
    // #endregion end avatar_facepile

    // #region start avatar_facepile_with_overflow
    @Composable
    fun AvatarFacePileWithClippingAndOverflow(
        modifier: Modifier,
        list: ImmutableList<AvatarType>,
        hiddenCount: Int,
        color: DesignSystemTypography.Color = DesignSystemTypography.Color.Primary,
    ) {
        // The size is hard-coded here, so callers of the overflow variant cannot choose any other
        // avatar size.
        val size = AvatarSize.XL
        // The row's height is fixed to the avatar width, and 8dp of space separates the facepile
        // from the count text.
        Row(
            modifier = modifier.height(size.toWidth()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            AvatarFacePileWithClipping(
                avatarTypes = list,
                avatarSize = size,
            )

            // A hiddenCount of zero or below shows no text. A count of 3 is formatted into the
            // overflow string as "3".
            if (hiddenCount > 0) {
                // Only this text is centered vertically, which overrides the row's Top alignment
                // for it alone.
                DesignSystemText(
                    text = stringResource(
                        id = R.string.sg_parties_overflow_guest_count,
                        hiddenCount.toString(),
                    ),
                    style = size.toTypeStyle(),
                    color = color,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
    // #endregion end avatar_facepile_with_overflow
}
