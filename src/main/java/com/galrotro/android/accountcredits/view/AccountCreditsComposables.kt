/*
 * Draws the account credits screen from props that a presentation emits, starting from a balance
 * passed in. AccountCreditsScreen picks one of four states. Loading, failed and logged-out each
 * fill a ScreenFrame, which is a column holding the app bar and a divider. The loaded state layers
 * toasts over a lazy list with a balance card, an optional incentive program card, a recent
 * activity heading and transaction rows grouped by year. Each row works out the amount's sign,
 * currency formatting, date pattern and expiry text from its own props. Sizes are stored as Float
 * and turned into dp where they are used.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.accountcredits.presentation.AccountCreditsPresentation
import com.galrotro.android.accountcredits.presentation.AccountCreditsProps
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.android.accountcredits.presentation.TransactionHistoryItemProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.PreviewSize
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.incentiveprogram.view.IncentiveProgramCardComposables
import com.galrotro.android.incentiveprogram.view.IncentiveProgramEnrollErrorToastComposables
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.oolong.compose.presentationProps
import java.math.BigDecimal

/**
 * Holds the screen and its parts as composables. Only AccountCreditsScreen is public; the rest are
 * internal or private helpers that it calls.
 */
public object AccountCreditsComposables {

    /**
     * Vertical padding above and below every SectionHeading, both the recent activity heading and
     * the year headings, so 12dp on each side.
     */
    private val FOOTER_VERTICAL_PADDING = 12f
    /**
     * Diameter of the circle behind a transaction icon. A 20dp icon centred in it leaves a 10dp
     * ring on each side.
     */
    private val TRANSACTION_ICON_BADGE_SIZE = 40f
    private val TRANSACTION_ICON_SIZE = 20f
    private val TRANSACTION_ICON_SPACING = 12f
    private val INCENTIVE_PROGRAM_HEADING_CARD_SPACING = 4f
    private val TRANSACTION_TITLE_AMOUNT_SPACING = 12f
    private val TRANSACTION_SUBTITLE_SPACING = 4f
    /**
     * Gives the amount column at least 80dp, so short amounts still get a right-aligned column in
     * each row while the title takes the rest and ellipsizes.
     */
    private val TRANSACTION_AMOUNT_MIN_WIDTH = 80f
    /**
     * Used to clip the expiring-soon label, so its warning background gets rounded corners.
     */
    private val EXPIRY_LABEL_SHAPE = RoundedCornerShape(6.dp)

    /**
     * The currencyValue is handed to the props factory as it is, including null. onBack goes to
     * the app bar of whichever state is shown.
     */
    @Composable
    public fun AccountCreditsScreen(
        currencyValue: CurrencyValue?,
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The presentation starts from the given balance. Props stay null until its first
        // emission.
        val nullableProps by presentationProps<AccountCreditsPresentation, AccountCreditsScreenProps, ProvidedEffects>(
            EmptyPropsModelFactory(currencyValue),
            { it },
            null,
        )
        // Nothing is drawn until the presentation has produced its first props
        val props = nullableProps ?: return

        // Every state draws its own background and status bar padding through ScreenFrame, so the
        // scaffold only sets the modifier and the light system bar style.
        DesignSystemScaffold(
            modifier = modifier,
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            // The when covers all four screen states. Loading is a single object and is matched by
            // equality. Loaded unwraps its inner AccountCreditsProps for the content list.
            when (props) {
                AccountCreditsScreenProps.Loading -> LoadingScreen(onBack = onBack)
                is AccountCreditsScreenProps.Failed -> FailedScreen(props, onBack)
                is AccountCreditsScreenProps.LoggedOut -> LoggedOutScreen(props, onBack)
                is AccountCreditsScreenProps.Loaded -> ContentScreen(props.props, onBack)
            }
        }
    }

    /**
     * This is shown when the presentation reports a logged-out state: the prompt takes the space
     * below the app bar and its action logs in.
     */
    @Composable
    internal fun LoggedOutScreen(
        loggedOut: AccountCreditsScreenProps.LoggedOut,
        onBack: () -> Unit,
    ) {
        ScreenFrame(onBack = onBack) {
            // weight is available because ScreenFrame runs content in a ColumnScope. It makes the
            // error state take all the height left below the app bar and divider.
            DesignSystemErrorState(
                painter = null,
                title = stringResource(R.string.account_credits_logged_out_title),
                description = null,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                action = DesignSystemErrorStateAction(stringResource(R.string.account_credits_log_in), loggedOut.onLogin),
            )
        }
    }

    /**
     * This has the same layout as the logged-out screen, with the generic failure text and retry.
     */
    @Composable
    internal fun FailedScreen(
        failed: AccountCreditsScreenProps.Failed,
        onBack: () -> Unit,
    ) {
        ScreenFrame(onBack = onBack) {
            // The retry action only calls failed.onRetry. Whatever happens next comes from the
            // presentation's next props.
            DesignSystemErrorState(
                painter = null,
                title = stringResource(R.string.sg_something_went_wrong),
                description = null,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                action = DesignSystemErrorStateAction(stringResource(R.string.sg_retry), failed.onRetry),
            )
        }
    }

    /**
     * Shows a centred spinner under the same app bar as the other states, so the back button
     * already works while loading.
     */
    @Composable
    internal fun LoadingScreen(onBack: () -> Unit) {
        // The Box is measured after the app bar and divider, so fillMaxSize takes only the
        // remaining height and the spinner centres in that space.
        ScreenFrame(onBack = onBack) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Shared frame for all four states. It applies the primary background and status bar padding
     * and puts the app bar and a divider above content. It does not pad for the navigation bar;
     * ContentList and the toast do that themselves.
     */
    @Composable
    private fun ScreenFrame(
        onBack: () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back arrow calls onBack. The title is always the account credits title, whatever
            // the state.
            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.GoBack(onBack),
                title = stringResource(R.string.account_credits_title),
            )
            DesignSystemDivider()
            content()
        }
    }

    /**
     * Layers the list and the toasts in one Box. Later children draw on top, so the toast appears
     * over the list.
     */
    @Composable
    internal fun ContentScreen(props: AccountCreditsProps, onBack: () -> Unit) {
        // One toast state is shared. The enroll-error composable gets its value, and
        // DesignSystemToast draws from that same value at the bottom centre.
        val toastState = rememberDesignSystemToastState()
        Box {
            ContentList(props = props, onBack = onBack)
            IncentiveProgramEnrollErrorToastComposables.IncentiveProgramEnrollErrorToast(
                props.incentiveProgramEnrollErrorToast,
                toastState.value,
            )
            // navigationBarsPadding keeps the toast above the system navigation bar.
            // paddingLayoutMargins lines it up with the list content.
            DesignSystemToast(
                state = toastState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .paddingLayoutMargins(),
            )
        }
    }

    @Composable
    internal fun ContentList(props: AccountCreditsProps, onBack: () -> Unit) {
        // The navigation bar insets go in as list content padding rather than a modifier. That way
        // rows can scroll behind the bar while the last one can still scroll fully above it.
        val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()
        ScreenFrame(onBack = onBack) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .paddingLayoutMargins(),
                contentPadding = navigationBarsPadding,
            ) {
                // The header item comes first, even when there are no cards and no transactions.
                item {
                    // The balance card, the 20dp gap and the subcopy are one lazy item, so they
                    // scroll as a block.
                    AvailableBalanceCard(props)
                    Spacer(Modifier.height(20.dp))
                    DesignSystemText(
                        text = stringResource(R.string.account_credits_subcopy),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                    // An extra margin only when a card or transactions follow.
                    if (props.incentiveProgramCard != null || props.transactionYears.isNotEmpty()) {
                        Spacer(Modifier.height(DesignSystemTheme.dimensions.contentVerticalMargin))
                    }
                }
                // The card item has no key. The card sits before any keyed item, and it appears
                // only when the props carry one.
                props.incentiveProgramCard?.let { card ->
                    item {
                        IncentiveProgramCardComposables.IncentiveProgramCard(
                            props = card,
                            modifier = Modifier.padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin),
                        )
                    }
                }
                // The recent activity heading is added once, and only when at least one year exists.
                if (props.transactionYears.isNotEmpty()) {
                    item {
                        SectionHeading(text = stringResource(R.string.account_credits_recent_activity_title))
                    }
                }
                // Each year adds an optional heading item and then its transaction rows. Years and
                // rows keep the order in which the props list them.
                props.transactionYears.forEach { yearProps ->
                    // The heading is keyed by year so it keeps its identity when years are added or
                    // removed. A year with no headingText gets no heading, but its transactions
                    // still render, without their year.
                    val heading = yearProps.headingText
                    if (heading != null) {
                        // LazyColumn keys must be unique across the whole list. For example, year
                        // 2024 gets the key "transaction-year-2024", and transaction ids must not
                        // repeat across years either.
                        item(key = "transaction-year-" + yearProps.year) {
                            SectionHeading(text = heading)
                        }
                    }
                    // Only entries that are TransactionHistoryItemProps are kept. Any other kind
                    // of entry in a year is dropped before the rows are built, and the rest are
                    // keyed by their id.
                    val transactions = yearProps.transactions.filterIsInstance<TransactionHistoryItemProps>()
                    items(transactions, key = { it.id }) { item ->
                        TransactionHistoryItem(item, showYear = heading != null)
                    }
                }
            }
        }
    }

    /**
     * Bordered card with the card shape and layout-margin padding: the balance text, a label and,
     * when there is one, the expiring-soon badge.
     */
    @Composable
    internal fun AvailableBalanceCard(
        props: AccountCreditsProps,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.borderPrimary,
                    shape = DesignSystemTheme.shapes.card,
                )
                .padding(DesignSystemTheme.dimensions.layoutMargins),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = props.balanceText,
                style = DesignSystemTypography.Style.Heading1,
                color = DesignSystemTypography.Color.Primary,
            )
            // With a currency code the label formats it in, for example a code of "USD" passed as
            // the argument. Without one, a separate label with no code is used.
            DesignSystemText(
                text = props.currencyCode?.let {
                    stringResource(R.string.account_credits_available_balance_label, it)
                } ?: stringResource(R.string.account_credits_available_balance_label_no_code),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
            // The 8dp gap and the label are added only when expiringSoonText is non-null, so the
            // card has no trailing space otherwise.
            props.expiringSoonText?.let { text ->
                Spacer(modifier = Modifier.height(8.dp))
                ExpiringSoonLabel(text = text)
            }
        }
    }

    /**
     * Small pill: a warning-coloured icon and text on the warning background, 4dp apart and
     * centred vertically.
     */
    @Composable
    internal fun ExpiringSoonLabel(text: String) {
        // clip comes before background so the background is drawn inside the rounded shape. In the
        // reverse order the corners would stay square.
        Row(
            modifier = Modifier
                .clip(EXPIRY_LABEL_SHAPE)
                .background(DesignSystemTheme.colors.backgroundWarning)
                .padding(
                    horizontal = 8.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so screen readers announce only the text next
            // to it.
            Icon(
                painter = painterResource(R.drawable.ic_account_credits_expiring_soon),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = DesignSystemTheme.colors.iconWarning,
            )
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Warning,
            )
        }
    }

    /**
     * One transaction row: icon badge, then a column that takes the remaining width with title and
     * amount on top and date and expiry below, then a divider. showYear decides which date pattern
     * the row's date uses.
     */
    @Composable
    internal fun TransactionHistoryItem(
        props: TransactionHistoryItemProps,
        showYear: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                horizontalArrangement = Arrangement.spacedBy(TRANSACTION_ICON_SPACING.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(TRANSACTION_ICON_BADGE_SIZE.dp)
                        .background(
                            color = DesignSystemTheme.colors.backgroundTertiary,
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The remote icon is tinted with the primary icon colour and fitted into 20dp.
                    // PreviewSize gives the same 20dp size.
                    SgImage(
                        url = props.iconUrl,
                        contentDescription = null,
                        modifier = Modifier.size(TRANSACTION_ICON_SIZE.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconPrimary),
                        previewSize = PreviewSize(
                            width = TRANSACTION_ICON_SIZE.dp,
                            height = TRANSACTION_ICON_SIZE.dp,
                        ),
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(TRANSACTION_TITLE_AMOUNT_SPACING.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The prefix, then the event title where there is one, in the Text2 style.
                        val title = props.title
                        // The prefix is always shown. The event title follows after a space only
                        // when it is non-null.
                        val eventTitle = title.eventTitle
                        DesignSystemText(
                            text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) {
                                append(title.prefix)
                                if (eventTitle != null) append(" $eventTitle")
                            },
                            modifier = Modifier.weight(1f),
                            color = DesignSystemTypography.Color.Primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        val currency = props.currency
                        // A currency with a non-null code gets a currency formatter that shows
                        // cents. Otherwise a generic formatter is wrapped in a
                        // BigDecimal-to-String lambda so both branches can be called the same way
                        // below.
                        val formatter = when {
                            currency.code.code != null -> CurrencyFormatting.newCurrencyFormatter(
                                code = currency.code,
                                showCents = true,
                            )

                            else -> {
                                val numberFormat = CurrencyFormatting.createCurrencyFormatter(2, null)
                                val format: (BigDecimal) -> String = { value -> numberFormat.format(value) }
                                format
                            }
                        }
                        // The absolute value is formatted and the sign comes from the string
                        // resource. For example, -12.50 formats 12.50 into the debit string, while
                        // 12.50 and 0 both use the credit string.
                        val formattedAmount = formatter(props.amount.abs())
                        val amountText = if (props.amount.signum() < 0) {
                            stringResource(R.string.account_credits_transaction_amount_debit, formattedAmount)
                        } else {
                            stringResource(R.string.account_credits_transaction_amount_credit, formattedAmount)
                        }
                        // A zero or positive amount is drawn in the money colour and a negative
                        // one in the primary colour, right-aligned on a single line.
                        DesignSystemText(
                            text = amountText,
                            modifier = Modifier.widthIn(min = TRANSACTION_AMOUNT_MIN_WIDTH.dp),
                            style = DesignSystemTypography.Style.Text2Strong,
                            color = if (props.amount.signum() >= 0) DesignSystemTypography.Color.Money else DesignSystemTypography.Color.Primary,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space = TRANSACTION_SUBTITLE_SPACING.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        val shortDateFormat = stringResource(R.string.short_date_format)
                        val shortDateWithYearFormat = stringResource(R.string.short_date_format_with_year)
                        // Without a year heading the row always uses the short pattern and ignores
                        // props.dateFormat. With a heading it uses props.dateFormat if set, or
                        // else the short pattern with year.
                        val transactionDateFormat = when {
                            !showYear -> shortDateFormat
                            else -> props.dateFormat ?: shortDateWithYearFormat
                        }

                        // The fallback pattern matches the showYear branch. A custom
                        // props.dateFormat therefore falls back to the with-year pattern rather
                        // than the short one.
                        val bagDateFormatter = dateFormatter(
                            pattern = transactionDateFormat,
                            fallbackFormat = if (showYear) shortDateWithYearFormat else shortDateFormat,
                        )

                        DesignSystemText(
                            text = bagDateFormatter.value(props.date),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary,
                        )

                        // The separator and the expiry text are drawn only when the transaction
                        // has an expiry. Otherwise the row shows just the date.
                        val expiry = props.expiry
                        if (expiry != null) {
                            DesignSystemText(
                                text = stringResource(R.string.account_credits_transaction_separator),
                                style = DesignSystemTypography.Style.Text4,
                                color = DesignSystemTypography.Color.Secondary,
                            )
                            // Expiry dates default to the pattern with year whatever showYear is.
                            // An ExpiryDate can override that with its own dateFormat.
                            val shortDateWithYearFormat = stringResource(R.string.short_date_format_with_year)
                            val expiryDateFormat = when (expiry) {
                                is TransactionHistoryItemProps.Expiry.ExpiryDate -> expiry.dateFormat ?: shortDateWithYearFormat
                                else -> shortDateWithYearFormat
                            }
                            // This formatter is built for every expiry kind, but only the
                            // ExpiryDate branch below reads it.
                            val formatter = dateFormatter(
                                pattern = expiryDateFormat,
                                fallbackFormat = shortDateWithYearFormat,
                            )
                            // Never and ResetsQuarterly show fixed strings. ExpiryDate formats its
                            // date into the expires-on string.
                            DesignSystemText(
                                text = when (expiry) {
                                    TransactionHistoryItemProps.Expiry.Never -> stringResource(R.string.account_credits_transaction_never_expires)
                                    TransactionHistoryItemProps.Expiry.ResetsQuarterly -> stringResource(R.string.account_credits_transaction_resets_quarterly)
                                    is TransactionHistoryItemProps.Expiry.ExpiryDate -> stringResource(R.string.account_credits_transaction_expires_on, formatter.value(expiry.date))
                                },
                                style = DesignSystemTypography.Style.Text4,
                                color = when (expiry) {
                                    TransactionHistoryItemProps.Expiry.Never,
                                    TransactionHistoryItemProps.Expiry.ResetsQuarterly,
                                        -> DesignSystemTypography.Color.Secondary

                                    is TransactionHistoryItemProps.Expiry.ExpiryDate -> when (expiry.status) {
                                        // Expiring soon is drawn in warning, expired in disabled,
                                        // and any other status in secondary, the same as the two
                                        // fixed-text kinds.
                                        TransactionHistoryItemProps.Expiry.Status.ExpiringSoon -> DesignSystemTypography.Color.Warning
                                        TransactionHistoryItemProps.Expiry.Status.Expired -> DesignSystemTypography.Color.Disabled
                                        else -> DesignSystemTypography.Color.Secondary
                                    }
                                },
                            )
                        }
                    }
                }
            }

            // Every row ends with a divider, including the last one in a year and in the list.
            DesignSystemDivider()
        }
    }

    /**
     * One heading style for both the recent activity title and each year's title, Heading3 in the
     * primary colour.
     */
    @Composable
    internal fun SectionHeading(
        text: String,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(vertical = FOOTER_VERTICAL_PADDING.dp),
            text = text,
            style = DesignSystemTypography.Style.Heading3,
            color = DesignSystemTypography.Color.Primary,
        )
    }
}
