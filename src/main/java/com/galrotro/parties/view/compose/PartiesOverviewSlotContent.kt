/*
 * Builds the header line of party members as centered secondary text, turning each user into a
 * short label and joining the labels with commas. The labels come from the animated target state,
 * while the id that marks the viewer comes from the props captured at construction. A separate
 * adapter renders avatar faces at a fixed size.
 */
package com.galrotro.parties.view.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarType

class PartiesOverviewSlotContent(
    private val props: PartiesOverviewProps.ManageableItemsProps,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetState: PartiesOverviewProps.ManageableItemsProps,
    ) {
        val userId = props.userId
        DesignSystemText(
            text = targetState.partyUsers
                .map { user ->
                    if (user.id == userId) {
                        stringResource(R.string.sg_parties_overview_header_label_you)
                    } else {
                        val firstName = user.firstName
                        val lastName = user.lastName
                        val email = user.email
                        when {
                            // With both names present, the resource gets the full first name and
                            // the first character of the last name; the non-null assertions rely
                            // on the checks just made.
                            firstName.isNotNullOrBlank() && lastName.isNotNullOrBlank() ->
                                stringResource(
                                    R.string.sg_parties_first_name_last_initial,
                                    firstName!!,
                                    lastName!!.first(),
                                )
                            firstName.isNotNullOrBlank() -> firstName
                            lastName.isNotNullOrBlank() -> lastName
                            else -> {
                                // Without a name, show the email with a long local part shortened.
                                val emailName = email.substringBefore('@')
                                // A local part longer than 8 characters is cut to its first 8 for
                                // the truncated resource, so "abcdefghijk" becomes "abcdefgh",
                                // while a part of 8 or fewer characters is used as is.
                                val shownName = if (emailName.length > 8) {
                                    stringResource(
                                        R.string.sg_parties_overview_header_label_email_name_truncated,
                                        emailName.substring(0, 8),
                                    )
                                } else {
                                    emailName
                                }
                                // An email with no '@' yields the whole string for both parts,
                                // because substringBefore and substringAfter return the input when
                                // the delimiter is missing.
                                stringResource(
                                    R.string.sg_parties_overview_header_label_email,
                                    shownName,
                                    email.substringAfter('@'),
                                )
                            }
                        }
                    }
                }
                .joinToString(),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Adapts the avatar face to a composable taking a type and a modifier, fixing the size given at
 * construction.
 */
internal class AvatarFaceContent(
    private val size: AvatarSize,
) : @Composable (AvatarType, Modifier) -> Unit {

    @Composable
    override fun invoke(type: AvatarType, modifier: Modifier) {
        PartiesAvatarComposables.AvatarFace(modifier, type, size)
    }
}
