/*
 * Shows a seller-type choice: a header prompt, then one full-width outlined button for individual
 * and one for business. EntityTypeScreen only lays these out and hands each button the callback
 * taken from InputSectionProps.EntityType. EntityTypeButton turns a PayoutMethodEntityType into an
 * icon, a title and a description, and draws them in a row. No state is kept here. A tap only
 * reports the chosen type back through the callback.
 */
package com.galrotro.android.payout.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType

internal object EntityTypeComposables {

    @Composable
    fun EntityTypeScreen(
        type: InputSectionProps.EntityType,
    ) {
        // Both buttons share this one callback, so the caller tells the choices apart only by the
        // type argument it receives.
        val onEntityTypeClicked = type.onEntityTypeClicked

        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
            horizontalAlignment = Alignment.Start,
        ) {
            PayoutComposables.PayoutInputHeader(
                title = stringResource(R.string.payout_seller_type_prompt),
            )

            // Only INDIVIDUAL and BUSINESS get buttons; UNKNOWN is never offered as a choice on
            // this screen.
            EntityTypeButton(
                type = PayoutMethodEntityType.INDIVIDUAL,
                onEntityTypeClicked = onEntityTypeClicked,
            )

            EntityTypeButton(
                type = PayoutMethodEntityType.BUSINESS,
                onEntityTypeClicked = onEntityTypeClicked,
            )
        }
    }

    @Composable
    fun EntityTypeButton(
        modifier: Modifier = Modifier,
        type: PayoutMethodEntityType,
        onEntityTypeClicked: (PayoutMethodEntityType) -> Unit,
    ) {
        // This local class groups the three display values for a type, so a single when can choose
        // them together.
        data class Props(
            @DrawableRes val iconRes: Int,
            val title: String,
            val description: String,
        )

        val props: Props = when (type) {
            /**
             * UNKNOWN reuses the personal icon and strings, which keeps the when exhaustive. A
             * button built with UNKNOWN looks like the personal one but still passes UNKNOWN to
             * the callback.
             */
            PayoutMethodEntityType.INDIVIDUAL, PayoutMethodEntityType.UNKNOWN ->
                Props(
                    iconRes = R.drawable.sg_ic_person_white_24dp,
                    title = stringResource(R.string.payout_personal_title),
                    description = stringResource(R.string.payout_personal_description),
                )

            PayoutMethodEntityType.BUSINESS -> Props(
                iconRes = R.drawable.ic_bank,
                title = stringResource(R.string.payout_business_title),
                description = stringResource(R.string.payout_business_description),
            )
        }

        // Reading this value once makes the button's top and bottom padding match the gap between
        // the buttons in EntityTypeScreen.
        val contentVerticalMargin = DesignSystemTheme.dimensions.contentVerticalMargin

        OutlinedButton(
            onClick = {
                onEntityTypeClicked(type)
            },
            modifier = Modifier.fillMaxWidth().then(modifier),
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp,
                top = contentVerticalMargin,
                bottom = contentVerticalMargin,
            ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription means the icon is not announced; the title text
                    // beside it carries the meaning.
                    Icon(
                        modifier = Modifier.padding(top = 4.dp),
                        painter = painterResource(id = props.iconRes),
                        tint = DesignSystemTheme.colors.palette.blueDark,
                        contentDescription = null,
                    )
                }
                // The spacer holds no content, so it measures to its 16 dp minimum and keeps that
                // gap between the icon and the text.
                Spacer(modifier = Modifier.widthIn(min = 16.dp))
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = props.title,
                        style = DesignSystemTheme.typography.text2.textStyle.copy(
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = props.description,
                        style = DesignSystemTheme.typography.text4.textStyle.copy(lineHeight = 18.sp),
                    )
                }
            }
        }
    }
}
