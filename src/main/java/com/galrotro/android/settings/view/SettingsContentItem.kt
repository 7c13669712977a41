/*
 * Renders one entry of a lazy settings list. It picks the SettingsCards element at the given index
 * and turns it into card props: a ListCard, IconCard, EnableNotificationsCard or
 * ConnectServicesCard. Text comes from string resources and tints from theme colors. A second pass
 * hands those props to the composable for that card kind. The location, notification-channel flag,
 * locale string and view factory are read-only constructor values, so changing any of them needs a
 * new instance. Click handlers that capture extra values are wrapped in remember, keyed by those
 * values, so recomposition reuses them until the keys change.
 */
package com.galrotro.android.settings.view

import com.galrotro.notification.view.cta.EnableNotificationsCtaComposables
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.settings.presentation.Accessory
import com.galrotro.android.settings.presentation.Image
import com.galrotro.android.settings.presentation.SettingsCardProps.ConnectServicesCard
import com.galrotro.android.settings.presentation.SettingsCardProps.EnableNotificationsCard
import com.galrotro.android.settings.presentation.SettingsCardProps.IconCard
import com.galrotro.android.settings.presentation.SettingsCardProps.ListCard
import com.galrotro.android.settings.presentation.SettingsCards
import com.galrotro.android.settings.presentation.SettingsRowProps
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.hasDisplayLocation
import com.galrotro.domain.view.extensions.getDisplayLocation

/**
 * Renders the settings card at a given index of the settings list.
 */
internal class SettingsContentItem(
    private val items: List<SettingsCards>,
    private val location: CityLocation?,
    private val areAllNotificationChannelsEnabled: Boolean,
    private val localeString: String,
    private val connectedServicesViewFactory: (Context) -> View,
) {
    /**
     * Invoked once per lazy-list item. The result is drawn in two steps: build props from the card
     * at index, then render them. That keeps the per-card text and click wiring apart from the
     * choice of composable.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, otherwise List.get throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // Used as an expression over `is` checks with no else branch, so the branches must cover
        // every SettingsCards subtype. Adding a subtype stops compilation until a branch is added
        // here.
        val props = when (item) {
            is SettingsCards.AccountNag -> {
                // The critical nag uses the error icon with the critical tint and forwards its
                // click unchanged.
                IconCard.CriticalNag(
                    icon = Image.Resource(R.drawable.sg_ic_error_white_24dp, DesignSystemTheme.colors.iconCritical),
                    body = stringResource(R.string.settings_please_complete_account),
                    onClick = item.onClick,
                )
            }
            is SettingsCards.PromoCode -> {
                // Rows keep a fixed order: the promo-codes row is always first, and the
                // account-credit row is added after it only when credit is present.
                ListCard(
                    title = null,
                    rows = buildList {
                        add(
                            SettingsRowProps(
                                title = stringResource(id = R.string.settings_title_promo_codes),
                                subtitle = null,
                                leadingImage = null,
                                accessory = Accessory.Chevron,
                                onClick = item.onClick,
                            ),
                        )
                        // Copying the property into a local val lets the null check smart-cast it,
                        // so its fields can be read without `!!`.
                        val accountCredit: SettingsCards.PromoCode.AccountCredit? = item.accountCredit
                        if (accountCredit != null) {
                            // These arguments are positional, so amountText fills whatever
                            // SettingsRowProps declares fourth, between leadingImage and
                            // accessory. Reordering that constructor would silently move the
                            // amount into another field.
                            add(
                                SettingsRowProps(
                                    stringResource(id = R.string.settings_title_account_credit),
                                    null,
                                    null,
                                    accountCredit.amountText,
                                    Accessory.Chevron,
                                    accountCredit.onClick,
                                ),
                            )
                        }
                    },
                )
            }
            is SettingsCards.ConnectedAccounts -> {
                // Builds one row per openDomainsWithSubscription entry, in list order, then one
                // fixed row. With no subscribed domains, the card holds only the fixed row.
                val connectedAccounts = buildList {
                    for (connectedSeller in item.openDomainsWithSubscription) {
                        val name = connectedSeller.name
                        val imageUrl = connectedSeller.imageUrl

                        // Subtitle is not passed here, so these rows take the constructor's
                        // default for it.
                        add(
                            SettingsRowProps(
                                title = name,
                                leadingImage = Image.RemoteUrl(imageUrl),
                                accessory = Accessory.Chevron,
                                // The click hands the seller's domain to the card's callback.
                                onClick = remember(key1 = item, key2 = connectedSeller) {
                                    // Because remember sits inside the loop, each slot follows the
                                    // iteration position. The item and seller keys make a slot
                                    // build a new handler when a different seller lands at that
                                    // position.
                                    ConnectedAccountsDomainClick(item, connectedSeller)
                                },
                            ),
                        )
                    }

                    // Added after the loop, so this row is always the card's last row.
                    add(
                        SettingsRowProps(
                            title = stringResource(id = R.string.settings_title_mlb_account),
                            leadingImage = Image.Resource(R.drawable.mlb_logo_56, null),
                            accessory = Accessory.Chevron,
                            // No domain: the card's callback receives null.
                            onClick = remember(key1 = item) {
                                ConnectedAccountsNoDomainClick(item)
                            }
                        )
                    )
                }

                ListCard(
                    title = stringResource(id = R.string.settings_title_connected_accounts),
                    rows = connectedAccounts,
                )
            }
            is SettingsCards.ConnectedServices -> {
                // Carries no data of its own; the view factory is supplied only when the card is
                // rendered below.
                ConnectServicesCard
            }
            is SettingsCards.Location -> {
                // The body text depends on location. When it is null, the no-location error title
                // is shown. When a display location exists, it is formatted with the current
                // Context. Otherwise the generic current-location sentence is used.
                IconCard.Informational(
                    icon = Image.Resource(R.drawable.ic_sg_location, DesignSystemTheme.colors.iconPrimary),
                    body = when {
                        location == null -> stringResource(id = R.string.error_no_location_title)
                        // location is a private val of this class, so the null check above
                        // smart-casts it here to non-null.
                        location.hasDisplayLocation() -> location.getDisplayLocation(LocalContext.current)
                        else -> stringResource(id = R.string.location_current_sentence)
                    },
                    onClick = item.onClick,
                )
            }
            is SettingsCards.NotificationChannels -> {
                // Carries the constructor's all-channels flag so rendering can decide whether to
                // show the prompt at all.
                EnableNotificationsCard(
                    areAllChannelsEnabled = areAllNotificationChannelsEnabled,
                    onOpenSystemSettings = item.onClick
                )
            }
            is SettingsCards.NotificationPreferences -> {
                // A single-row card with no title; the row only forwards the item's click.
                ListCard(
                    title = null,
                    rows = listOf(
                        SettingsRowProps(
                            title = stringResource(id = R.string.settings_notifications_title),
                            subtitle = null,
                            leadingImage = null,
                            accessory = Accessory.Chevron,
                            onClick = item.onClick,
                        ),
                    ),
                )
            }
            is SettingsCards.Payments -> {
                // Maps children one-to-one, in order. Each leaf type picks a title and subtitle
                // resource id pair, and the ids are resolved to text afterwards.
                ListCard(
                    title = stringResource(id = R.string.settings_title_payment),
                    rows = item.children.map { leaf ->
                        val (_label: Int, _subtext: Int) = when (leaf) {
                            is SettingsCards.Payments.Items.CreditCards -> {
                                Pair(
                                    R.string.settings_title_credit_cards,
                                    R.string.settings_subtitle_credit_cards,
                                )
                            }
                            is SettingsCards.Payments.Items.PayoutMethods -> {
                                Pair(
                                    R.string.sg_settings_title_payout_methods,
                                    R.string.sg_settings_subtitle_payout_methods,
                                )
                            }
                            is SettingsCards.Payments.Items.ShippingAddresses -> {
                                Pair(
                                    R.string.settings_title_shipping_addresses,
                                    R.string.settings_subtitle_shipping_addresses,
                                )
                            }
                        }

                        // Resolving after the when keeps the stringResource calls in one place for
                        // every leaf type.
                        val label = stringResource(id = _label)
                        val subtext = stringResource(id = _subtext)

                        SettingsRowProps(
                            title = label,
                            subtitle = subtext,
                            accessory = Accessory.None,
                            onClick = leaf.onClick,
                        )
                    },
                )
            }
            is SettingsCards.Account -> {
                // Same shape as the payments card: each child leaf becomes one row with a title
                // and subtitle and no accessory.
                ListCard(
                    title = stringResource(id = R.string.settings_title_account),
                    rows = item.children.map { leaf ->
                        val (_label: Int, _subtext: Int) = when (leaf) {
                            is SettingsCards.Account.Items.ChangeEmail -> {
                                Pair(
                                    R.string.settings_title_change_email,
                                    R.string.settings_subtitle_change_email,
                                )
                            }
                            is SettingsCards.Account.Items.ChangePhone -> {
                                Pair(
                                    R.string.settings_title_change_phone_number,
                                    R.string.settings_subtitle_change_phone_number,
                                )
                            }
                            is SettingsCards.Account.Items.ChangePassword -> {
                                // The subtitle follows hasPassword. True shows the change-password
                                // subtitle, and false shows the add-password subtitle, while the
                                // title stays the same.
                                Pair(
                                    R.string.settings_title_change_password,
                                    if (leaf.hasPassword) R.string.settings_subtitle_change_password else R.string.settings_subtitle_add_password,
                                )
                            }
                            is SettingsCards.Account.Items.DeleteAccount -> {
                                Pair(
                                    R.string.settings_title_delete_account,
                                    R.string.settings_subtitle_delete_account,
                                )
                            }
                        }

                        val label = stringResource(id = _label)
                        val subtext = stringResource(id = _subtext)

                        SettingsRowProps(
                            title = label,
                            subtitle = subtext,
                            accessory = Accessory.None,
                            onClick = leaf.onClick,
                        )
                    },
                )
            }
            is SettingsCards.GalroTro -> {
                // The card is titled with app_name. Each child's label id is paired with its click
                // handler, instead of with a subtitle.
                ListCard(
                    title = stringResource(id = R.string.app_name),
                    rows = item.children.map { leaf ->
                        val (_label: Int, _onClick: (() -> Unit)) = when (leaf) {
                            is SettingsCards.GalroTro.Items.FAQ -> {
                                // The FAQ handler captures localeString and is keyed on it, so a
                                // locale change builds a new handler rather than keeping the old
                                // value.
                                Pair(R.string.settings_title_faq, remember(leaf, localeString) { FaqClick(leaf, localeString) })
                            }
                            is SettingsCards.GalroTro.Items.GetHelp -> {
                                // Wrapping leaf.onClick in a lambda remembered per leaf keeps the
                                // handler's identity the same across recompositions while the leaf
                                // is unchanged.
                                Pair(R.string.settings_title_help, remember(leaf) { { leaf.onClick() } })
                            }
                            is SettingsCards.GalroTro.Items.Rate -> {
                                Pair(R.string.settings_title_rate, remember(leaf) { { leaf.onClick() } })
                            }
                            is SettingsCards.GalroTro.Items.TermsOfUse -> {
                                // Like FAQ, the terms handler captures localeString, so it is
                                // keyed on both leaf and locale.
                                Pair(R.string.settings_title_terms_of_use, remember(leaf, localeString) { TermsOfUseClick(leaf, localeString) })
                            }
                            is SettingsCards.GalroTro.Items.About -> {
                                Pair(R.string.settings_title_about, remember(leaf) { { leaf.onClick() } })
                            }
                        }

                        val label = stringResource(id = _label)

                        // No subtitle is passed, so these rows show only the resolved label.
                        SettingsRowProps(
                            title = label,
                            accessory = Accessory.None,
                            onClick = _onClick,
                        )
                    },
                )
            }
            is SettingsCards.PrivacyChoices -> {
                // The icon has a null tint, unlike the location and logout icons, which use
                // iconPrimary. The click handler captures localeString and is keyed on it together
                // with item.
                IconCard.Informational(
                    icon = Image.Resource(R.drawable.ic_privacy_options, null),
                    body = stringResource(id = R.string.settings_privacy_policy),
                    onClick = remember(item, localeString) { PrivacyChoicesClick(item, localeString) },
                )
            }
            is SettingsCards.Logout -> {
                // Logout is an informational icon card whose click goes straight to item.onClick.
                IconCard.Informational(
                    icon = Image.Resource(R.drawable.ic_sg_logout, DesignSystemTheme.colors.iconPrimary),
                    body = stringResource(id = R.string.settings_title_account_log_out),
                    onClick = item.onClick,
                )
            }
        }

        // Sends each props kind to its renderer: list cards to NormalCard and icon cards to
        // IconifiedCard. The notification and connected-services kinds get their own handling.
        when (props) {
            is ListCard -> SettingsComposables.NormalCard(card = props)
            is IconCard -> SettingsComposables.IconifiedCard(card = props)
            is EnableNotificationsCard -> {
                // With the flag false, an inline prompt opens the system notification settings
                // through the item's click. With it true, nothing visible is drawn.
                when (props.areAllChannelsEnabled) {
                    false -> EnableNotificationsCtaComposables.InlineCard(
                        text = stringResource(id = R.string.enable_notifications_cta_open_system_settings),
                        onClick = props.onOpenSystemSettings,
                    )
                    // An empty Box still emits a node for this list item while showing nothing
                    // once all channels are enabled.
                    true -> Box(Modifier)
                }
            }
            is ConnectServicesCard -> {
                // The factory builds an Android View from a Context; it is passed through
                // unchanged for that composable to host.
                SettingsComposables.ConnectedServicesCard(
                    connectedServicesViewFactory = connectedServicesViewFactory,
                )
            }
        }
    }
}
