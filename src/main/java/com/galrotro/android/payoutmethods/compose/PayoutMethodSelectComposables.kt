/*
 * Renders a full-screen picker for payout methods: an app bar with a close action and a title, a
 * divider, and then a scrolling list built from a flat list of item specs. The screen composable
 * only arranges the layout. Each spec variant in the list maps to its own small row composable,
 * and payout entries are handed to PayoutMethodComposables. Text, enablement and click handlers
 * all arrive inside the specs, so these functions keep no state and redraw whatever list the
 * caller passes.
 */
package com.galrotro.android.payoutmethods.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.payoutmethods.compose.props.PayoutSelectItemSpec

object PayoutMethodSelectComposables {
    @Composable
    fun PayoutMethodSelectScreen(
        items: List<PayoutSelectItemSpec>,
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = DesignSystemTheme.colors.backgroundPrimary),
        ) {
            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.Close(onClick = onClose),
                title = stringResource(R.string.sg_payouts_title),
            )

            DesignSystemDivider()

            // The weight gives the list only the height left over below the app bar and divider.
            // The list then scrolls inside that fixed area rather than being measured with
            // unbounded height inside the Column.
            PayoutMethodSelectList(
                items = items,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        }
    }

    @Composable
    fun PayoutMethodSelectList(
        items: List<PayoutSelectItemSpec>,
        modifier: Modifier,
    ) {
        // The bottom padding is the navigation bar inset plus 24dp, so the last item can scroll
        // clear of the system bar. For example, a 48dp bar gives 72dp of bottom padding, while the
        // top padding stays at 24dp.
        val contentPadding = PaddingValues(
            top = 24.dp,
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 24.dp,
        )
        // The spacedBy gap of 24dp goes only between neighbouring items. Space above the first
        // item and below the last one comes from contentPadding.
        LazyColumn(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = contentPadding,
        ) {
            // Each spec's key keeps its row's identity when the list changes, which preserves that
            // row's remembered state. Keys must be unique across the whole list, because
            // LazyColumn throws on a duplicate key.
            items(
                items = items,
                key = { it.key },
            ) { item ->
                when (item) {
                    is PayoutSelectItemSpec.SectionHeader -> SectionHeaderRow(title = item.text)
                    is PayoutSelectItemSpec.Error -> ErrorCard(message = item.message)
                    is PayoutSelectItemSpec.PersonalInfo -> PersonalInfoBlock(info = item)
                    is PayoutSelectItemSpec.Divider -> DesignSystemDivider(modifier = Modifier.padding(horizontal = 16.dp))
                    is PayoutSelectItemSpec.Payout -> PayoutMethodComposables.PayoutMethodCard(props = item.card)
                    is PayoutSelectItemSpec.UseButton -> UsePayoutButton(button = item)
                }
            }
        }
    }

    @Composable
    fun ErrorCard(message: String) {
        // The order of the modifiers shapes the card. The first padding insets the card 16dp from
        // the screen edges, clip then limits the background to rounded corners, and the last
        // padding is the space inside around the text. Putting background before clip would draw
        // square corners. The isContainer flag lets accessibility services treat the card as one
        // group.
        DesignSystemText(
            text = message,
            style = DesignSystemTypography.Style.Text3Strong,
            color = DesignSystemTypography.Color.Critical,
            modifier = Modifier
                .semantics { isContainer = true }
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(color = DesignSystemTheme.colors.backgroundCritical)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    @Composable
    fun SectionHeaderRow(title: String) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Heading4,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }

    @Composable
    fun UsePayoutButton(button: PayoutSelectItemSpec.UseButton) {
        // The enabled flag from the spec goes into the control configuration, and a tap calls the
        // spec's own onClick. Because padding comes after fillMaxWidth, the button takes the full
        // width minus 16dp on each side.
        DesignSystemTextButton(
            text = button.text,
            onClick = button.onClick,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = button.enabled),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }

    @Composable
    fun PersonalInfoBlock(info: PayoutSelectItemSpec.PersonalInfo) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Only name may be null, and a null or empty name hides its row. Each of the other
            // three fields shows only when it is non-empty. If all four are empty, only a padded,
            // empty Column remains in the list.
            if (!info.name.isNullOrEmpty()) {
                DesignSystemText(
                    text = info.name,
                    style = DesignSystemTypography.Style.Text1Strong,
                )
            }
            if (info.dateOfBirth.isNotEmpty()) InfoLine(info.dateOfBirth)
            if (info.email.isNotEmpty()) InfoLine(info.email)
            if (info.address.isNotEmpty()) InfoLine(info.address)
        }
    }

    @Composable
    fun InfoLine(text: String) {
        // The 2dp top padding sets a small gap between consecutive info lines and below the name.
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Tertiary,
            modifier = Modifier.padding(top = 2.dp),
        )
    }
}
