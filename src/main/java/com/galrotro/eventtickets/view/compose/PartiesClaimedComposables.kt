/*
 * Renders a full-width footer row whose background, label and avatar are chosen from the
 * PartiesClaimedProps case it receives. The Unclaimed case gets a gray background, and every other
 * case gets silver. Inside the row, each branch emits a text label and then an avatar, and
 * SpaceBetween pushes the label to the start and the avatar to the end. The label text comes from
 * string resources. Only the guest case inserts a name into it, which it resolves through a
 * Context.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.parties.view.AvatarType
import com.galrotro.parties.view.PartiesAvatarUtils
import com.galrotro.parties.view.compose.PartiesAvatarComposables
import com.galrotro.parties.view.toUserName

object PartiesClaimedComposables {

    @Composable
    fun PartiesClaimedFooter(props: PartiesClaimedProps) {
        // Only Unclaimed is matched by name, so every other case, including ClaimedByYou,
        // ClaimedByGuest and Reserved, falls to silverLight.
        val backgroundColor = when (props) {
            is PartiesClaimedProps.Unclaimed -> DesignSystemTheme.colors.palette.grayLight
            else -> DesignSystemTheme.colors.palette.silverLight
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(1F)
                .background(backgroundColor, shape = RectangleShape)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each branch emits exactly two children, label first and avatar second, because the
            // row's SpaceBetween layout depends on that order to pin them to opposite ends.
            when (props) {
                is PartiesClaimedProps.ClaimedByYou -> {
                    DesignSystemText(
                        text = stringResource(id = R.string.sg_parties_claimed_by_you),
                        style = DesignSystemTypography.Style.Text4Strong,
                    )
                    // The avatar is derived from the claiming user. ClaimedByGuest and Reserved
                    // use the same call.
                    PartiesAvatarComposables.AvatarFace(type = PartiesAvatarUtils.getUserAvatarType(props.user))
                }

                is PartiesClaimedProps.ClaimedByGuest -> {
                    // The context is read from the composition here because toUserName needs a
                    // Context to build the display name.
                    val context = LocalContext.current
                    val name = toUserName(props.user, context)
                    // The resolved name fills the format argument of the guest string resource.
                    DesignSystemText(
                        text = stringResource(id = R.string.sg_parties_claimed_by_guest, name),
                        style = DesignSystemTypography.Style.Text4Strong,
                    )
                    PartiesAvatarComposables.AvatarFace(type = PartiesAvatarUtils.getUserAvatarType(props.user))
                }

                is PartiesClaimedProps.Unclaimed -> {
                    // Only the Unclaimed label overrides the text color, with PrimaryAlt, so it
                    // stands apart from the claimed labels.
                    DesignSystemText(
                        text = stringResource(id = R.string.sg_parties_unclaimed),
                        style = DesignSystemTypography.Style.Text4Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                    )
                    // This case reads no user from props, so it shows a fixed empty-user avatar
                    // with the DARK color type.
                    PartiesAvatarComposables.AvatarFace(type = AvatarType.EmptyUser(ButtonColorType.DARK))
                }

                is PartiesClaimedProps.Reserved -> {
                    // The label is a fixed string that doesn't name anyone, but the avatar still
                    // comes from props.user.
                    DesignSystemText(
                        text = stringResource(id = R.string.sg_parties_reserved_for_you),
                        style = DesignSystemTypography.Style.Text4Strong,
                    )
                    PartiesAvatarComposables.AvatarFace(type = PartiesAvatarUtils.getUserAvatarType(props.user))
                }
            }
        }
    }
}
