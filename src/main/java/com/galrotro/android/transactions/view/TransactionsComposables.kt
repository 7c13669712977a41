/*
 * Renders a user's transaction history screen with Jetpack Compose. Screen subscribes to a
 * presentation through presentationProps, draws nothing until props exist, and then picks one of
 * four states: a loading spinner, the transaction list, a sign-in prompt or an empty message. The
 * list asks for more rows as the user scrolls, supports pull-to-refresh and shows retry footers.
 * It hands each Transaction subtype to its own item composable, which builds a summary string and
 * a status string for the shared TransactionCard. Private helpers at the end format dates with
 * DateUtils and amounts with CurrencyFormatting, falling back to USD and zero.
 */
package com.galrotro.android.transactions.view

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.transactions.presentation.TransactionsPresentation
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.android.transactions.presentation.TransactionsProvidedEffects
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.checkout.FulfillmentElectronic
import com.galrotro.api.model.tickets.ThirdPartyStatusType
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.api.model.transactions.TransactionListing
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionThirdParty
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.api.model.transactions.TransactionUserIngestion
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listing.MarketplaceListingStatus
import com.galrotro.domain.common.model.payouts.PayoutStatus
import com.galrotro.domain.common.model.tickets.DisplayMethod
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.user.UserAvatar
import com.galrotro.oolong.compose.presentationProps
import java.math.BigDecimal
import java.util.Date

/**
 * The layout code uses inline numbers such as 8.dp, 36.dp and the two-item load-ahead distance,
 * and this suppression permits them throughout the object.
 */
@Suppress("MagicNumber")
public object TransactionsComposables {
    /**
     * Entry point of the screen. The effects object is remembered with both callbacks as keys, so
     * passing a new lambda builds new effects and stale callbacks are not kept.
     */
    @Composable
    public fun Screen(
        onSignIn: () -> Unit,
        onRetry: () -> Unit,
    ) {
        // The presentation's navigateToAuth and goBack effects reach the two callbacks.
        val effects = remember(onSignIn, onRetry) { ScreenEffects(navigateToAuth = onSignIn, onGoBack = onRetry) }
        // mapProps passes the presentation's props through unchanged. The delegated value is
        // nullable, and reading it through `by` recomposes Screen whenever the presentation emits.
        val nullableProps by presentationProps<TransactionsPresentation, TransactionsProps, TransactionsProvidedEffects>(
            initialInput = { TransactionsScreenNullableProps2Lambda(null) },
            mapProps = { it },
            effects = effects,
        )
        // While props are null the function returns before the scaffold, so the screen stays blank
        // rather than showing the loading state.
        val props = nullableProps ?: return

        DesignSystemScaffold(
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // Loading and Empty are matched by equality, so they are single instances. Content
                // and NotLoggedIn are matched by type because they carry data and callbacks.
                when (props) {
                    TransactionsProps.Loading -> {
                        LoadingContent()
                    }

                    is TransactionsProps.Content -> {
                        TransactionsContent(props)
                    }

                    is TransactionsProps.NotLoggedIn -> {
                        NotLoggedInContent(props)
                    }

                    TransactionsProps.Empty -> {
                        EmptyContent()
                    }
                }
            }
        }
    }

    /**
     * Full-screen, centred spinner shown for the Loading state.
     */
    @Composable
    internal fun LoadingContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            DesignSystemCircularProgressIndicator()
        }
    }

    /**
     * Centred message with a primary button, using 8dp side padding. The button's click goes
     * straight to props.onSignIn, so the sign-in action comes from the props rather than from
     * Screen's callback.
     */
    @Composable
    internal fun NotLoggedInContent(props: TransactionsProps.NotLoggedIn) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_view_all_transactions_with_a_galrotro_account),
                style = DesignSystemTypography.Style.Text2,
                textAlign = TextAlign.Center,
                color = DesignSystemTypography.Color.Secondary,
            )
            DesignSystemSpacer(Spacing.Vertical.Large)
            DesignSystemTextButton(
                text = stringResource(R.string.sg_logged_out_button_prompt),
                style = DesignSystemButtonStyle.Primary,
                onClick = props.onSignIn,
            )
        }
    }

    /**
     * Uses the same centred layout as the sign-in prompt but has only the message and no action.
     */
    @Composable
    internal fun EmptyContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_empty_transactions_header),
                style = DesignSystemTypography.Style.Text2,
                textAlign = TextAlign.Center,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Fills the screen and centres the error block vertically. TransactionsContent uses it only
     * when there are no rows to show.
     */
    @Composable
    internal fun ErrorContent(onRetry: () -> Unit) {
        ErrorLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            onRetry = onRetry,
        )
    }

    /**
     * Shown as the last list item below loaded rows. It is top-aligned and only as wide as the
     * list, with the theme's standard vertical padding.
     */
    @Composable
    internal fun ErrorFooter(onRetry: () -> Unit) {
        ErrorLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            verticalArrangement = Arrangement.Top,
            onRetry = onRetry,
        )
    }

    /**
     * Shared by ErrorContent and ErrorFooter. The caller supplies the modifier and vertical
     * arrangement, so the same icon, message and retry button serve both as a whole-screen state
     * and as a list footer.
     */
    @Composable
    private fun ErrorLayout(
        modifier: Modifier,
        verticalArrangement: Arrangement.Vertical,
        onRetry: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null because the icon is decorative. The text below carries
            // the meaning for accessibility.
            Icon(
                painter = painterResource(R.drawable.sg_ic_error_outline_white_48dp),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = DesignSystemTheme.colors.textSecondary,
            )
            DesignSystemSpacer(Spacing.Vertical.Standard)
            DesignSystemText(
                text = stringResource(R.string.sg_error_loading_transactions),
                style = DesignSystemTypography.Style.Text2,
                textAlign = TextAlign.Center,
                color = DesignSystemTypography.Color.Secondary,
            )
            DesignSystemSpacer(Spacing.Vertical.Standard)
            DesignSystemTextButton(
                text = stringResource(R.string.sg_retry),
                style = DesignSystemButtonStyle.Primary,
                onClick = onRetry,
            )
        }
    }

    /**
     * The opt-in is needed for the material pullrefresh APIs used below.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun TransactionsContent(props: TransactionsProps.Content) {
        // With no rows and an error, the full-screen error replaces the list and the
        // pull-to-refresh. Returning early here also drops the list state remembered below, so the
        // list starts scrolled to the top when it comes back.
        if (props.transactions.isEmpty() && props.hasError) {
            ErrorContent(props.onRetry)
            return
        }

        // One state object is shared by the LazyColumn and the load-more check, so the check reads
        // the live layout of that same list.
        val listState = rememberLazyListState()

        // Check if we should load more transactions when scrolling.
        val shouldLoadMore = remember {
            // derivedStateOf reruns only when the layout info it reads changes, and it notifies
            // readers only when the Boolean flips. Ordinary scrolling therefore does not recompose
            // this function on every frame.
            derivedStateOf {
                // Before the first layout, or with no items, there is no last visible item, and
                // the result is false.
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf false

                // This count covers every item in the LazyColumn, including the loading and error
                // footers, not only the transactions.
                val totalItems = listState.layoutInfo.totalItemsCount

                // Becomes true once the second-to-last item is visible. For example, with 20 items
                // (indices 0 to 19) it turns true when index 18 appears. With a loading footer the
                // count is 21, so the threshold moves to index 19.
                lastVisibleItem.index >= totalItems - 2
            }
        }
        // Keyed on the Boolean, the effect starts again only when the value changes. A
        // false-to-true change triggers at most one request, and staying at the bottom does not
        // repeat it. The block reads the props captured when it was launched.
        LaunchedEffect(shouldLoadMore.value) {
            // No new page is requested while one is already loading. onLoadMore is nullable, and
            // when it is null the safe call does nothing.
            if (shouldLoadMore.value && !props.isLoadingMore) {
                props.onLoadMore?.invoke()
            }
        }

        // Bound to isRefreshing and onRefresh. The pullRefresh modifier on the Box passes drag
        // gestures to this state, and the indicator below reads the same state.
        val pullRefreshState = rememberPullRefreshState(
            props.isRefreshing,
            props.onRefresh,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bottom padding adds the navigation bar inset to the large spacing, so the last
            // row can scroll clear of the system bar. spacedBy also spaces the footer rows.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    bottom = WindowInsets
                        .navigationBars
                        .asPaddingValues()
                        .calculateBottomPadding() + DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                ),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            ) {
                // No key is given, so rows are identified by position. qualifyCurrencySymbols
                // becomes isEUComplianceMode, which picks the qualified formatter in
                // formatCurrency.
                items(
                    items = props.transactions,
                ) { transaction ->
                    TransactionItem(
                        transaction = transaction as Transaction,
                        viewer = props.authUser,
                        isEUComplianceMode = props.qualifyCurrencySymbols,
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                    )
                }

                // While a page loads, a small spinner row sits at the end. It adds one to
                // totalItemsCount, which moves the load-more threshold.
                if (props.isLoadingMore) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            DesignSystemCircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    }
                }

                // Requires rows to exist. The no-rows error case already returned at the top, so
                // the full-screen error and this footer never appear together.
                if (props.hasError && props.transactions.isNotEmpty()) {
                    item {
                        ErrorFooter(props.onRetry)
                    }
                }
            }

            // Drawn after the list in the same Box, so it sits above the list, at the top centre.
            PullRefreshIndicator(
                refreshing = props.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    /**
     * Sends each transaction to the composable for its runtime subtype. Only purchase, sale and
     * listing take isEUComplianceMode, because only they format a price.
     */
    @Composable
    internal fun TransactionItem(
        transaction: Transaction,
        viewer: AuthUser?,
        isEUComplianceMode: Boolean,
        modifier: Modifier,
    ) {
        when (transaction) {
            is TransactionPurchase -> {
                PurchaseItem(
                    purchase = transaction,
                    viewer = viewer,
                    isEUComplianceMode = isEUComplianceMode,
                    modifier = modifier,
                )
            }

            is TransactionSale -> {
                SaleItem(
                    sale = transaction,
                    viewer = viewer,
                    isEUComplianceMode = isEUComplianceMode,
                    modifier = modifier,
                )
            }

            is TransactionListing -> {
                ListingItem(
                    listing = transaction,
                    viewer = viewer,
                    isEUComplianceMode = isEUComplianceMode,
                    modifier = modifier,
                )
            }

            is TransactionTransfer -> {
                TransferItem(
                    transfer = transaction,
                    viewer = viewer,
                    modifier = modifier,
                )
            }

            is TransactionThirdParty -> {
                ThirdPartyItem(
                    thirdParty = transaction,
                    viewer = viewer,
                    modifier = modifier,
                )
            }

            is TransactionUserIngestion -> {
                UserIngestionItem(
                    ingestion = transaction,
                    viewer = viewer,
                    modifier = modifier,
                )
            }

            is TransactionDefault -> {
                DefaultItem(modifier = modifier)
            }
        }
    }

    /**
     * Purchase row. The summary gives count and price, the status line comes from statusDetails or
     * the fulfillment, and the body shows the event and seat taken from electronic fulfillment.
     */
    @Composable
    private fun PurchaseItem(
        purchase: TransactionPurchase,
        viewer: AuthUser?,
        isEUComplianceMode: Boolean,
        modifier: Modifier,
    ) {
        val context = LocalContext.current
        val data = purchase.data
        val event = data.event
        val product = data.product
        // A missing product gives quantity 0. That value both selects the plural form and is the
        // displayed number.
        val quantity = product?.quantity ?: 0

        // With a base price the summary includes the formatted amount. Without one it switches to
        // the missing-price plural. In both cases the count is passed as a string format argument
        // while the Int picks the plural form.
        val summary = data.galroTroBasePrice?.let { price ->
            val currency = data.currency?.code
            // A null currency falls through to USD inside formatCurrency.
            val formattedCurrency = formatCurrency(
                currencyCode = currency,
                decimal = price,
                isEUComplianceMode = isEUComplianceMode,
            )

            pluralStringResource(
                R.plurals.sg_ticket_history_summary_purchase,
                quantity,
                quantity.toString(),
                formattedCurrency,
            )
        } ?: pluralStringResource(
            R.plurals.sg_ticket_history_summary_purchase_missing_price,
            quantity,
            quantity.toString(),
        )

        // Get status from the purchase's statusDetails, falling back to the fulfillment
        val displayStatus = data.statusDetails?.displayStatus
            ?: data.fulfillment?.displayStatus
        // The status and the date fall back each on its own. For example, if statusDetails has a
        // displayStatus but no dateTime, the text comes from statusDetails and the date from the
        // fulfillment. If neither has a date, purchase.createdAt is used.
        val dateTime = data.statusDetails?.dateTime
            ?: data.fulfillment?.dateTime
        val formattedDate = dateTime?.let { formatDate(context, it) } ?: formatDate(context, purchase.createdAt)
        // Despite the name this is a plain String. It is the status combined with the date when a
        // status exists, and the date alone otherwise.
        val statusComposable = displayStatus?.let { status ->
            stringResource(R.string.sg_ticket_history_status_info, status, formattedDate)
        } ?: formattedDate

        // Only electronic fulfillment provides a ticket group. Any other fulfillment type, or
        // none, leaves section and row null and hides the print icon.
        val ticketGroup =
            (data.fulfillment as? FulfillmentElectronic)?.data?.ticketGroup

        TransactionCard(
            viewer = viewer,
            summaryText = summary,
            statusText = statusComposable,
            modifier = modifier,
        ) {
            // isShowingTicketsApp is the non-null false, so the out-of-app ticket icon row always
            // appears for purchases, even without a section.
            TicketGroupSection(
                event = event,
                section = ticketGroup?.section,
                row = ticketGroup?.row,
                isShowingTicketsApp = false,
                showPrintButton = ticketGroup.shouldShowPrintIcon(),
            )
        }
    }

    /**
     * Sale row: count and price per ticket, plus the payout status and the sale date. It has no
     * ticket details.
     */
    @Composable
    private fun SaleItem(
        sale: TransactionSale,
        viewer: AuthUser?,
        isEUComplianceMode: Boolean,
        modifier: Modifier,
    ) {
        val context = LocalContext.current
        val data = sale.data
        val quantity = data.quantity
        val pricePerTicket = data.pricePerTicket

        // Prefer payout.method.funding.currency.code if available, otherwise fall back to data.currency.code
        val code = data.payout?.method?.funding?.currency?.code ?: data.currency.code
        // The price is per ticket, not a total. data.currency is read without a safe call, so the
        // fallback currency is always present.
        val formattedCurrency = formatCurrency(
            currencyCode = code,
            decimal = pricePerTicket,
            isEUComplianceMode = isEUComplianceMode,
        )

        // quantity is passed here as an Int format argument, while PurchaseItem passes a string.
        // Each resource's placeholder types must match the argument passed.
        val summary = pluralStringResource(
            R.plurals.sg_ticket_history_summary_sale,
            quantity,
            quantity,
            formattedCurrency,
        )

        // With no payout the status is null and the line shows only the date.
        val statusText = when (data.payout?.status) {
            PayoutStatus.PENDING -> stringResource(R.string.sg_status_pending)
            PayoutStatus.ISSUED -> stringResource(R.string.sg_status_issued)
            null -> null
        }

        // The date prefers the sale data's own createdAt and falls back to the transaction's
        // createdAt.
        val statusComposable = statusText?.let { status ->
            stringResource(R.string.sg_ticket_history_status_info, status, formatDate(context, data.createdAt ?: sale.createdAt))
        } ?: formatDate(context, data.createdAt ?: sale.createdAt)

        // The content lambda is empty, so sale cards show only the summary and status lines.
        TransactionCard(
            viewer = viewer,
            summaryText = summary,
            statusText = statusComposable,
            modifier = modifier,
        ) {
        }
    }

    /**
     * Listing row. It mirrors SaleItem but uses the listing's open or closed status and a price
     * that may come from a pricing strategy.
     */
    @Composable
    private fun ListingItem(
        listing: TransactionListing,
        viewer: AuthUser?,
        isEUComplianceMode: Boolean,
        modifier: Modifier,
    ) {
        val context = LocalContext.current
        val data = listing.data
        val quantity = data.quantity

        // Prefer the pricing strategy's price per ticket, otherwise fall back to data.pricePerTicket
        val pricePerTicket = data.pricingStrategy?.pricePerTicket ?: data.pricePerTicket

        // Unlike SaleItem there is no payout currency here. The code always comes from
        // data.currency.
        val formattedCurrency = formatCurrency(
            currencyCode = data.currency.code,
            decimal = pricePerTicket,
            isEUComplianceMode = isEUComplianceMode,
        )

        val summary = pluralStringResource(
            R.plurals.sg_ticket_history_summary_listing,
            quantity,
            quantity,
            formattedCurrency,
        )

        // Get listing status info
        val statusText = when (data.status) {
            MarketplaceListingStatus.OPEN -> stringResource(R.string.sg_listing_status_open)
            MarketplaceListingStatus.CLOSED -> stringResource(R.string.sg_listing_status_closed)
            null -> null
        }

        // A null listing status leaves only the date. The date uses data.createdAt first, then
        // listing.createdAt.
        val statusComposable = statusText?.let { status ->
            stringResource(R.string.sg_ticket_history_status_info, status, formatDate(context, data.createdAt ?: listing.createdAt))
        } ?: formatDate(context, data.createdAt ?: listing.createdAt)

        // No ticket details are shown for listings.
        TransactionCard(
            viewer = viewer,
            summaryText = summary,
            statusText = statusComposable,
            modifier = modifier,
        ) {
        }
    }

    /**
     * Transfer row. The viewer's id decides the direction, which in turn sets who is named in the
     * summary and whose avatar is shown.
     */
    @Composable
    private fun TransferItem(
        transfer: TransactionTransfer,
        viewer: AuthUser?,
        modifier: Modifier,
    ) {
        val context = LocalContext.current
        val data = transfer.data
        val quantity = data.quantity

        // The ids are compared as nullable values. When both the sender and the viewer are null,
        // null == null is true and the transfer is treated as outgoing.
        val isOutgoing = data.sender?.id == viewer?.id

        val summary = if (isOutgoing) {
            // The viewer sent the tickets, so the recipient is named
            val recipient = data.recipient
            // Email and phone recipients use their contact value. A user recipient prefers
            // shortFullName, then username. Unknown recipients, other types and null all fall to
            // the unknown string.
            val recipientName = when (recipient) {
                is TransferRecipientEmail -> recipient.email ?: stringResource(R.string.sg_unknown)
                is TransferRecipientPhone -> recipient.mobilePhone ?: stringResource(R.string.sg_unknown)
                is TransferRecipientUnknown -> stringResource(R.string.sg_unknown)
                is SgUser -> recipient.shortFullName ?: recipient.username ?: stringResource(R.string.sg_unknown)
                else -> stringResource(R.string.sg_unknown)
            }
            // The outgoing summary takes the count first, then the recipient.
            pluralStringResource(
                R.plurals.sg_transfer_summary_outgoing,
                quantity,
                quantity,
                recipientName,
            )
        } else {
            // The viewer received the tickets, so the sender is named
            val senderName = data.sender?.shortFullName ?: data.sender?.username ?: stringResource(R.string.sg_unknown)
            // The argument order is the reverse of the outgoing call: the sender's name first,
            // then the count.
            pluralStringResource(
                R.plurals.sg_transfer_summary_incoming,
                quantity,
                senderName,
                quantity,
            )
        }

        // Get transfer status
        val statusText = when (data.status?.type) {
            TransferType.PENDING -> stringResource(R.string.sg_status_pending)
            TransferType.ACCEPTED -> stringResource(R.string.sg_transfer_status_accepted)
            TransferType.DECLINED -> stringResource(R.string.sg_transfer_status_declined)
            TransferType.CANCELED -> stringResource(R.string.sg_transfer_status_cancelled)
            null -> null
        }

        // The date prefers statusDateUtc, which is used even when the status type is null. Without
        // it the transfer's createdAt is used.
        val statusComposable = statusText?.let { status ->
            stringResource(R.string.sg_ticket_history_status_info, status, formatDate(context, data.status?.statusDateUtc ?: transfer.createdAt))
        } ?: formatDate(context, data.status?.statusDateUtc ?: transfer.createdAt)

        // The avatar is always the person who sent the tickets: the viewer for outgoing transfers
        // and the sender for incoming ones.
        TransactionCard(
            viewer = if (isOutgoing) viewer else data.sender,
            summaryText = summary,
            statusText = statusComposable,
            modifier = modifier,
        ) {
        }
    }

    /**
     * Third-party row. The summary gives the ticket total and market name, the status comes from
     * the third party, and the body shows the first ticket group.
     */
    @Composable
    private fun ThirdPartyItem(
        thirdParty: TransactionThirdParty,
        viewer: AuthUser?,
        modifier: Modifier,
    ) {
        val context = LocalContext.current
        val data = thirdParty.data
        // A missing market name becomes an empty string inside the summary rather than a fallback
        // label.
        val marketName = data.market?.name ?: ""
        val ticketGroupCards = data.ticketGroups
        // Sums totalQuantity across every group. A null list gives 0.
        val totalTickets = ticketGroupCards?.sumOf { it.totalQuantity.toInt() } ?: 0

        // A zero total never reaches the plural. It uses the separate empty string, which takes
        // only the market name.
        val summary = if (totalTickets > 0) {
            pluralStringResource(
                R.plurals.sg_ticket_history_summary_third_party,
                totalTickets,
                totalTickets.toString(),
                marketName,
            )
        } else {
            stringResource(R.string.sg_ticket_history_summary_third_party_empty, marketName)
        }

        val statusText = when (data.status?.type) {
            ThirdPartyStatusType.PENDING -> stringResource(R.string.sg_status_pending)
            ThirdPartyStatusType.CONFIRMED -> stringResource(R.string.sg_third_party_status_confirmed)
            ThirdPartyStatusType.REJECTED -> stringResource(R.string.sg_third_party_status_rejected)
            ThirdPartyStatusType.FULFILLED -> stringResource(R.string.sg_third_party_status_fulfilled)
            ThirdPartyStatusType.EXCEPTION -> stringResource(R.string.sg_third_party_status_exception)
            ThirdPartyStatusType.UNSUPPORTED -> stringResource(R.string.sg_third_party_status_unsupported)
            null -> null
        }

        // The date comes from data.createdAt only, with no fallback to the transaction's own date.
        val statusComposable = statusText?.let { status ->
            stringResource(R.string.sg_ticket_history_status_info, status, formatDate(context, data.createdAt))
        } ?: formatDate(context, data.createdAt)

        TransactionCard(
            viewer = viewer,
            summaryText = summary,
            statusText = statusComposable,
            modifier = modifier,
        ) {
            // Only the first group is displayed, while every group counts toward the total. With
            // no groups, every argument is null and printing is off, so the section draws nothing
            // but its padding.
            val firstGroup = ticketGroupCards?.firstOrNull()
            TicketGroupSection(
                event = firstGroup?.event,
                section = firstGroup?.section,
                row = firstGroup?.row,
                isShowingTicketsApp = firstGroup?.isElectronic,
                showPrintButton = firstGroup.shouldShowPrintIcon(),
            )
        }
    }

    /**
     * User-ingestion row. Both the summary and the status are chosen from the ingestion status
     * type, and the body shows the first ticket group.
     */
    @Composable
    private fun UserIngestionItem(
        ingestion: TransactionUserIngestion,
        viewer: AuthUser?,
        modifier: Modifier,
    ) {
        val context = LocalContext.current
        val data = ingestion.data
        val ticketGroups = data.ticketGroups
        // Counts tickets across all groups. The count is used only for the SUCCESS summary.
        val ticketCount = ticketGroups?.sumOf {
            it.totalQuantity.toInt()
        } ?: 0

        // Each status has its own summary. A null status shows pdfFilename if present, otherwise
        // the processing text.
        val summary = when (data.status?.type) {
            TicketIngestionStatusType.FAILED -> stringResource(R.string.sg_ticket_history_summary_user_ingestion_failed)

            TicketIngestionStatusType.PROCESSING,
            TicketIngestionStatusType.PENDING,
            -> stringResource(R.string.sg_ticket_history_summary_user_ingestion_processing)

            // SUCCESS with a count of, say, 3 selects the plural with 3. A zero count uses the
            // wording without a count.
            TicketIngestionStatusType.SUCCESS -> {
                if (ticketCount > 0) {
                    pluralStringResource(R.plurals.sg_ticket_history_summary_user_ingestion_success, ticketCount, ticketCount)
                } else {
                    stringResource(R.string.sg_ticket_history_summary_user_ingestion_success_no_count)
                }
            }

            TicketIngestionStatusType.CONDEMNED -> stringResource(R.string.sg_ticket_history_summary_user_ingestion_condemned)
            TicketIngestionStatusType.PURGATORY -> stringResource(R.string.sg_ticket_history_summary_user_ingestion_purgatory)

            null -> {
                data.pdfFilename ?: stringResource(R.string.sg_ticket_history_summary_user_ingestion_processing)
            }
        }

        // The status labels group the types more coarsely than the summaries. FAILED and CONDEMNED
        // both show failed, and PURGATORY shows processing even though its summary has its own
        // string.
        val statusText = when (data.status?.type) {
            TicketIngestionStatusType.FAILED,
            TicketIngestionStatusType.CONDEMNED,
            -> stringResource(R.string.sg_ingestion_status_failed)

            TicketIngestionStatusType.SUCCESS -> stringResource(R.string.sg_ingestion_status_success)

            TicketIngestionStatusType.PROCESSING,
            TicketIngestionStatusType.PENDING,
            TicketIngestionStatusType.PURGATORY,
            -> stringResource(R.string.sg_ingestion_status_processing)

            null -> null
        }

        // Prefers the ingestion data's createdAt, then the transaction's createdAt.
        val formattedDate = data.createdAt?.let { formatDate(context, it) } ?: formatDate(context, ingestion.createdAt)
        val statusComposable = statusText?.let { status ->
            stringResource(R.string.sg_ticket_history_status_info, status, formattedDate)
        } ?: formattedDate

        TransactionCard(
            viewer = viewer,
            summaryText = summary,
            statusText = statusComposable,
            modifier = modifier,
        ) {
            // As in ThirdPartyItem, only the first ticket group's event and seat are shown.
            val firstGroup = ticketGroups?.firstOrNull()
            TicketGroupSection(
                event = firstGroup?.event,
                section = firstGroup?.section,
                row = firstGroup?.row,
                isShowingTicketsApp = firstGroup?.isElectronic,
                showPrintButton = firstGroup.shouldShowPrintIcon(),
            )
        }
    }

    /**
     * An empty padded card with no avatar. It keeps the list spacing for transactions of no known
     * subtype.
     */
    @Composable
    private fun DefaultItem(modifier: Modifier) {
        DesignSystemCard(
            modifier = modifier.fillMaxWidth(),
            values = PaddingValues(20.dp),
            elevation = DesignSystemCardElevation.Small,
        ) {
        }
    }

    /**
     * Shared row layout: a 36dp avatar on the left and a card that takes the remaining width
     * through weight(1f). Inside the card, the summary, the status and the caller's content are
     * stacked with grouped spacing.
     */
    @Composable
    private fun TransactionCard(
        viewer: UserAvatar?,
        summaryText: String,
        statusText: String,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            UserAvatarComposable(viewer)

            DesignSystemCard(
                modifier = Modifier.weight(1f),
                values = PaddingValues(20.dp),
                elevation = DesignSystemCardElevation.Small,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                ) {
                    // The summary is limited to two lines with an ellipsis. The status line below
                    // has no line limit.
                    DesignSystemText(
                        text = summaryText,
                        style = DesignSystemTypography.Style.Text2,
                        maxLines = 2,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    )

                    DesignSystemText(
                        text = statusText,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )

                    // Caller content goes last in the same column, so the grouped spacing also
                    // separates it from the status line.
                    content()
                }
            }
        }
    }

    /**
     * Circular avatar. It shows initials, or a person icon when there is no first name, and lays
     * the photo over them when a URL exists.
     */
    @Composable
    private fun UserAvatarComposable(user: UserAvatar?) {
        val firstName = user?.firstName
        val lastName = user?.lastName
        val avatarUrl = user?.defaultPhoto

        // Initials need a non-empty first name. For example, "ab" and "cd" give "AC", and "ab"
        // with no last name gives "A". A last name without a first name gives null, which shows
        // the icon.
        val initials = if (!firstName.isNullOrEmpty()) {
            if (!lastName.isNullOrEmpty()) {
                "${firstName.first()}${lastName.first()}".uppercase()
            } else {
                firstName.first().toString().uppercase()
            }
        } else {
            null
        }

        // The clip to a circle comes before the background, so the rectangular background is cut
        // to the circle. Everything drawn inside is clipped the same way.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(color = DesignSystemTheme.colors.backgroundSecondary, shape = RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (initials != null) {
                DesignSystemText(
                    text = initials,
                    style = DesignSystemTypography.Style.Terms,
                    color = DesignSystemTypography.Color.Primary,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.sg_ic_person_white_24dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(DesignSystemTheme.colors.textPrimary),
                    modifier = Modifier.size(18.dp),
                )
            }

            // The image is the last child of the Box, so it is drawn over the initials or icon and
            // fills the whole circle with a centre crop.
            if (!avatarUrl.isNullOrEmpty()) {
                SgImage(
                    url = avatarUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    /**
     * Event details under a card. Shows the title, the date and venue line, and an optional row
     * with a ticket-location icon, the section and row, and a print icon.
     */
    @Composable
    internal fun TicketGroupSection(
        event: Event?,
        section: String?,
        row: String?,
        isShowingTicketsApp: Boolean?,
        showPrintButton: Boolean,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Event name
            event?.shortTitle?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Text2,
                    maxLines = 1,
                )
            }

            // The event settings eg: date + time
            val eventSetting = event?.formatEventSetting()

            eventSetting?.let {
                DesignSystemText(
                    text = eventSetting,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }

            // Ticket section and row info
            val sectionRow = when {
                // A row is shown only together with a section. A row with no section gives null,
                // so the row value is dropped.
                section != null && row != null -> stringResource(R.string.sg_ticket_section_and_row, section, row)

                section != null -> stringResource(R.string.ticket_section_fmt, section)

                else -> null
            }

            // Only show the section row when there is section info or a tickets-app indicator
            if (sectionRow != null || isShowingTicketsApp != null) {
                // The row appears when there is seat text, or when it is known whether tickets are
                // in the app, even if the other is missing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (isShowingTicketsApp != null) {
                        // true selects the in-app icon and false the out-of-app icon. null skips
                        // the icon entirely, because of the check above.
                        val drawable = if (isShowingTicketsApp == true) {
                            R.drawable.sg_ic_in_app_ticket
                        } else {
                            R.drawable.sg_ic_out_app_ticket
                        }

                        Icon(
                            painter = painterResource(drawable),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = DesignSystemTheme.colors.textSecondary,
                        )

                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    // Section and row
                    sectionRow?.let {
                        // let returns Unit when there is text, so the Spacer is used only when
                        // sectionRow is null. It takes the weighted space so the print icon still
                        // sits at the right end.
                        DesignSystemText(
                            text = it,
                            modifier = Modifier.weight(1f),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    } ?: Spacer(Modifier.weight(1f))

                    // Drawn last in the row, after the weighted text or spacer, so it stays at the
                    // far end.
                    if (showPrintButton) {
                        Icon(
                            painter = painterResource(R.drawable.ic_printer_24dp_yellow),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = DesignSystemTheme.colors.textSecondary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Label and value row. The label takes its natural width and the value fills the rest,
     * right-aligned with balanced line breaks, 24dp apart.
     */
    @Composable
    private fun InfoRow(
        label: String,
        value: String,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top,
        ) {
            DesignSystemText(
                text = label,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )

            DesignSystemText(
                text = value,
                modifier = Modifier.weight(1f),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.End,
                lineBreak = LineBreak.Paragraph.copy(strategy = LineBreak.Strategy.Balanced),
            )
        }
    }

    /**
     * True only for a non-null group whose display method is not MOBILE_ONLY and that has at least
     * one ticket with isOwner set and no barcode URL. Null tickets make any() null, and null ==
     * true is false, so no icon is shown.
     */
    private fun TicketGroup?.shouldShowPrintIcon(): Boolean {
        return this != null && displayMethod != DisplayMethod.MOBILE_ONLY && tickets?.any {
            it.isOwner && it.barcode?.url.isNullOrEmpty()
        } == true
    }

    /**
     * This is composable because it reads LocalContext and string resources. It returns null when
     * there is neither a date nor a venue.
     */
    @Composable
    private fun Event.formatEventSetting(): String? {
        var eventSetting: String? = null

        val dateTimeLocal = dateTimeLocal
        val context = LocalContext.current

        // Without dateTimeLocal there is no date part, whatever the TBD flags say.
        val formattedDate = if (dateTimeLocal != null) {
            when {
                // && binds tighter than ||, so this matches the combined flag, or both single
                // flags set together.
                isDateAndTimeTbd || isDateTbd && isTimeTbd -> {
                    stringResource(R.string.sg_date_time_tbd)
                }

                // Only the date is unknown, so only the time is formatted into the TBD-date
                // message.
                isDateTbd -> {
                    val date = DateUtils.formatDateTime(
                        context,
                        dateTimeLocal.time,
                        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL,
                    )
                    stringResource(R.string.sg_date_tbd_time_set, date)
                }

                // Only the time is unknown, so the date with its weekday is formatted into the
                // TBD-time message.
                isTimeTbd -> {
                    val date = DateUtils.formatDateTime(
                        context,
                        dateTimeLocal.time,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL,
                    )
                    stringResource(R.string.sg_date_set_time_tbd, date)
                }

                else -> {
                    // Date and time are both known: weekday, date and time, all abbreviated.
                    DateUtils.formatDateTime(context, dateTimeLocal.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_TIME)
                }
            }
        } else {
            null
        }

        val venueName = venue?.name
        // Both parts go into one resource, date first and venue second. With one part, that part
        // is shown alone. With neither, the result is null and the caller skips the line.
        eventSetting = when {
            venueName != null && formattedDate != null -> {
                stringResource(R.string.sg_ticket_setting, formattedDate, venueName)
            }

            formattedDate != null -> {
                formattedDate
            }

            venueName != null -> {
                venueName
            }

            else -> {
                null
            }
        }

        return eventSetting
    }

    /**
     * Date only, abbreviated, with no time. DateUtils uses the device locale and time zone.
     */
    private fun formatDate(
        context: Context,
        date: Date,
    ): String = DateUtils.formatDateTime(
        context,
        date.time,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL,
    )

    /**
     * A null CurrencyCode, or one whose code is null, becomes USD. A null amount becomes zero, so
     * a missing price shows as a formatted zero. The compliance flag picks the qualified
     * formatter.
     */
    private fun formatCurrency(
        decimal: BigDecimal?,
        currencyCode: CurrencyCode?,
        isEUComplianceMode: Boolean,
    ): String {
        val code = currencyCode?.takeIf { it.code != null } ?: CurrencyCode.USD

        val formatter = if (isEUComplianceMode) {
            CurrencyFormatting.newQualifiedCurrencyFormatter(code, true)
        } else {
            CurrencyFormatting.newCurrencyFormatter(code, true)
        }
        return formatter(decimal ?: BigDecimal.ZERO)
    }
}
