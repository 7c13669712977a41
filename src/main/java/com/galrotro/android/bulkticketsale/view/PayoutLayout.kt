/*
 * Lays out the payout methods from the loaded props as a scrolling column, grouped into a USD
 * section and a CAD section. Each section gets a localized name, the disclaimer configured for
 * that currency, a flag icon and the matching payouts. It also receives the shared selection
 * callback and navigation actions, which a payout tap uses to record the choice and leave the
 * screen.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.CurrencyCode

internal class PayoutLayout(
    private val props: BulkPreferencesProps.Loaded,
    private val navController: NavHostController?,
    private val closeAction: () -> Unit,
    private val doneAction: (() -> Unit)?,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The column scrolls vertically, keeps the standard layout margins and puts the theme's
        // standard vertical spacing between the sections.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
        ) {
            val availablePayouts = props.availablePayoutMethods
            // Grouping is by currency code only, so a payout in any other currency appears in
            // neither section and is not shown at all.
            val allUsdPayouts = availablePayouts.filter { it.currency.code == CurrencyCode.USD }
            val allCadPayouts = availablePayouts.filter { it.currency.code == CurrencyCode.CAD }
            // Each section looks up its own disclaimer from this one shared config.
            val disclaimerConfig = props.currencyDisclaimerConfig

            // USD is always placed first, and a section is drawn only when it has at least one
            // payout.
            if (allUsdPayouts.isNotEmpty()) {
                BulkTicketSalePreferencesComposables.PayoutByCurrencyType(
                    currencyName = stringResource(id = R.string.BulkListings_Payout_CurrencyTypePayouts_USD),
                    disclaimer = disclaimerConfig.getDisclaimerForCurrency(CurrencyCode.USD),
                    currencyFlagIcon = painterResource(
                        id = com.galrotro.android.compose.R.drawable.compose_flag_ic_unitedstates,
                    ),
                    payouts = allUsdPayouts,
                    onUserSelectedPayout = props.onUserSelectedPayout,
                    navController = navController,
                    closeAction = closeAction,
                    doneAction = doneAction,
                )

                // The divider is drawn only when both groups exist. For example, two USD payouts
                // and one CAD payout give USD, divider, CAD. With zero CAD payouts, the USD
                // section appears alone with no divider.
                if (allCadPayouts.isNotEmpty()) {
                    DesignSystemDivider()
                }
            }

            // The CAD section is drawn whether or not a USD section came before it, so with zero
            // USD payouts it is shown alone. If both lists are empty, the column is left empty.
            if (allCadPayouts.isNotEmpty()) {
                BulkTicketSalePreferencesComposables.PayoutByCurrencyType(
                    currencyName = stringResource(id = R.string.BulkListings_Payout_CurrencyTypePayouts_CAD),
                    disclaimer = disclaimerConfig.getDisclaimerForCurrency(CurrencyCode.CAD),
                    currencyFlagIcon = painterResource(id = com.galrotro.android.compose.R.drawable.compose_flag_ic_canada),
                    payouts = allCadPayouts,
                    onUserSelectedPayout = props.onUserSelectedPayout,
                    navController = navController,
                    closeAction = closeAction,
                    doneAction = doneAction,
                )
            }
        }
    }
}
