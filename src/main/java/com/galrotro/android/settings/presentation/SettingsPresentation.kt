/*
 * Runs the settings screen as a message, model and props loop. init starts watching the signed-in
 * user, fetches account credit, and starts observing and refreshing the incentive program. Those
 * effects send messages back, and update stores the user, the credit balance and the flags in the
 * model. view turns the model into a list of cards whose click lambdas dispatch messages back into
 * update, where they become tracking and navigation effects. view shows content only after
 * authUser reaches Success, and it throws on Failure.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.android.accountcredits.core.repository.AccountCreditResult
import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.utilities.isAccountComplete
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.java.tracker.TsmEnumUserSettingsItemDisplayValue
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Provider
import java.math.BigDecimal
import oolong.effect.batch

/**
 * The three effect holders are kept apart: effects handles data loading and navigation,
 * trackerEffects only reports clicks, and authUserEffects supplies the user stream.
 */
class SettingsPresentation(
	val effects: SettingsEffects,
	val trackerEffects: SettingsTrackerEffects,
	val authUserEffects: AuthUserEffects,
) : OolongPresentation<SettingsMessage, SettingsModel, SettingsProps> {

	/**
	 * The starting model is ignored, so every start batches the same four effects, and their
	 * results arrive later as messages.
	 */
	override val init = { _: SettingsModel ->
		batch(
			authUserEffects.observeAuthUserUpdates { SettingsMessage.OnAuthUserUpdated(it) },
			effects.fetchAccountCredit(),
			effects.observeIncentiveProgram(),
			effects.refreshIncentiveProgram(),
		)
	}

	/**
	 * State-only messages go through commit. Click messages leave the model unchanged and return
	 * the effects to run.
	 */
	override val update = { message: SettingsMessage, model: SettingsModel ->
		when (message) {
			is SettingsMessage.OnAuthUserUpdated -> {
				// Any user update, including a null user, becomes Success, which moves view out of
				// Loading. A null user gets the signed-out card list.
				commit(model) { it.copy(authUser = Async.Success(message.authUser)) }
			}

			SettingsMessage.OnAccountNagClicked -> {
				// Without a loaded user the nag click does nothing, not even tracking, because
				// onAccountNagClick needs the user.
				val authUser = model.authUser.successOrNull()
				if (authUser != null) {
					model to batch(
						trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
							displayValue = TsmEnumUserSettingsItemDisplayValue.ACCOUNT_SETTINGS,
						),
						effects.onAccountNagClick(authUser),
					)
				} else {
					commit(model)
				}
			}

			is SettingsMessage.OnAccountCreditResolved -> commit(model) {
				// Available stores the balance and clears hasNoWallet, and NoWallet clears the
				// balance and sets the flag. Failed keeps the previous values, so a failed refetch
				// on resume leaves the last known state in place.
				when (val result = message.result) {
					is AccountCreditResult.Available -> {
						it.copy(accountCredit = result.balance, hasNoWallet = false)
					}
					AccountCreditResult.NoWallet -> {
						it.copy(accountCredit = null, hasNoWallet = true)
					}
					AccountCreditResult.Failed -> {
						it
					}
				}
			}

			is SettingsMessage.OnIncentiveProgramActionableChanged -> {
				// This flag only matters together with hasNoWallet: both must be true for a zero
				// balance to be offered.
				commit(model) { it.copy(isIncentiveProgramActionable = message.isActionable) }
			}

			// Resume refetches and refreshes but does not subscribe again, since observation was
			// already started in init.
			SettingsMessage.OnScreenResumed -> {
				model to batch(
					effects.fetchAccountCredit(),
					effects.refreshIncentiveProgram(),
				)
			}

			SettingsMessage.OnAccountCreditsClicked -> {
				// This must match the rule in view, or a shown credit row could lead nowhere. For
				// example, with no balance, hasNoWallet true and actionable true, the balance is
				// 0. With hasNoWallet true but actionable false, it is null. A stored balance
				// always wins.
				val balance: CurrencyValue? = when {
					model.accountCredit != null -> model.accountCredit
					model.hasNoWallet && model.isIncentiveProgramActionable -> CurrencyValue(BigDecimal.ZERO)
					else -> null
				}
				if (balance != null) {
					model to batch(
						trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
							TsmEnumUserSettingsItemDisplayValue.ACCOUNT_CREDIT,
						),
						effects.onAccountCreditsClick(balance),
					)
				} else {
					// With no balance the click is still tracked, but no navigation effect is
					// returned.
					model to trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
						displayValue = TsmEnumUserSettingsItemDisplayValue.ACCOUNT_CREDIT,
					)
				}
			}

			SettingsMessage.OnPromoCodesClicked -> {
				model to batch(
					trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
						displayValue = TsmEnumUserSettingsItemDisplayValue.PROMO_CODES,
					),
					effects.invokeExternalClickCallback(
						callback = SettingCardsClickCallbacks.OnPromoCodes,
					),
				)
			}

			is SettingsMessage.OnConnectedAccountClick -> {
				// Tracking depends on the domain: null reports CONNECTED_ACCOUNTS, and a domain
				// reports ACCOUNT_MANAGER with its slug. The callback gets message.domain either
				// way, null included.
				model to batch(
					when (val domain = message.domain) {
						null -> trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
							displayValue = TsmEnumUserSettingsItemDisplayValue.CONNECTED_ACCOUNTS,
						)
						else -> trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
							displayValue = TsmEnumUserSettingsItemDisplayValue.ACCOUNT_MANAGER,
							domainSlug = domain.slug,
						)
					},
					effects.invokeExternalClickCallback(
						callback = SettingCardsClickCallbacks.OnConnectedAccounts(
							domain = message.domain,
						),
					),
				)
			}

			SettingsMessage.OnLocationClick -> {
				model to batch(
					trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
						displayValue = TsmEnumUserSettingsItemDisplayValue.SET_LOCATION,
					),
					effects.invokeExternalClickCallback(
						callback = SettingCardsClickCallbacks.OnLocation,
					),
				)
			}

			// This and the other payment items, notification channels, delete account, get help,
			// privacy choices and logout return only their effect, with no click tracking.
			SettingsMessage.OnCreditCardsClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.Payments.OnCreditCards,
				)
			}

			SettingsMessage.OnPayoutMethodsClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.Payments.OnPayoutMethods,
				)
			}

			SettingsMessage.OnShippingAddressesClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.Payments.OnShippingAddresses,
				)
			}

			SettingsMessage.OnNotificationPreferencesClick -> {
				model to batch(
					trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
						displayValue = TsmEnumUserSettingsItemDisplayValue.NOTIFICATIONS,
					),
					effects.invokeExternalClickCallback(
						callback = SettingCardsClickCallbacks.OnNotificationPreferences,
					),
				)
			}

			SettingsMessage.OnNotificationChannelsClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.OnNotificationChannels,
				)
			}

			// Email, phone and password changes use their own effects rather than an external
			// click callback.
			SettingsMessage.OnChangeEmailClick -> {
				model to effects.onChangeEmailClick()
			}

			SettingsMessage.OnChangePhoneClick -> {
				model to effects.onChangePhoneClick()
			}

			SettingsMessage.OnChangePasswordClick -> {
				model to effects.onChangePasswordClick()
			}

			SettingsMessage.OnDeleteAccountClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.Account.OnDeleteAccount,
				)
			}

			is SettingsMessage.OnFaqClick -> {
				// The uri comes from the FAQ card through the message, so the link target is
				// decided by the card, not here.
				model to batch(
					trackerEffects.itemClickEffectService.userSettingsItemClickEffect(
						displayValue = TsmEnumUserSettingsItemDisplayValue.SUPPORT,
					),
					effects.launchLink(message.uri),
				)
			}

			SettingsMessage.OnGetHelpClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.GalroTro.OnGetHelp,
				)
			}

			// The inner batch sends both feedback tracking events, and the outer one adds the Play
			// Store effect and the rate callback.
			SettingsMessage.OnRateClick -> {
				model to batch(
					batch(
						trackerEffects.itemClickEffectService.userSettingsItemClickEffect(TsmEnumUserSettingsItemDisplayValue.FEEDBACK),
						trackerEffects.feedbackNextEffectService.userFeedbackNextEffect(),
					),
					effects.sendToGooglePlay(),
					effects.invokeExternalClickCallback(
						callback = SettingCardsClickCallbacks.GalroTro.OnRate,
					),
				)
			}

			is SettingsMessage.OnTermsOfUseClick -> {
				model to batch(
					trackerEffects.itemClickEffectService.userSettingsItemClickEffect(TsmEnumUserSettingsItemDisplayValue.TERMS),
					effects.launchLink(message.uri),
				)
			}

			SettingsMessage.OnAboutClick -> {
				model to batch(
					trackerEffects.itemClickEffectService.userSettingsItemClickEffect(TsmEnumUserSettingsItemDisplayValue.ABOUT),
					effects.onAboutClick(),
				)
			}

			is SettingsMessage.OnPrivacyChoicesClick -> {
				// Privacy choices open the card's uri with no tracking.
				model to effects.launchLink(message.uri)
			}

			SettingsMessage.OnLogoutClick -> {
				model to effects.invokeExternalClickCallback(
					callback = SettingCardsClickCallbacks.OnLogout,
				)
			}
		}
	}

	/**
	 * Uninitialized and Loading both map to the Loading props. Failure has no screen and throws,
	 * so nothing may ever store a Failure in authUser.
	 */
	override val view = { model: SettingsModel, dispatch: (SettingsMessage) -> Unit ->
		when (val authUser = model.authUser) {
			Async.Uninitialized,
			Async.Loading,
			-> SettingsProps.Loading
			is Async.Success -> {
				val user = authUser.data
				// The list keeps the order of the add calls, and the signed-in and signed-out
				// branches build different sets of cards.
				val cards = buildList {
					if (user != null) {
						// The nag card appears only for a signed-in user whose account is not
						// complete.
						if (!user.isAccountComplete()) {
							add(SettingsCards.AccountNag { dispatch(SettingsMessage.OnAccountNagClicked) })
						}
						// Same choice as in the OnAccountCreditsClicked handler, so the row is
						// shown exactly when the click has a balance to pass on.
						val accountCredit: CurrencyValue? = when {
							model.accountCredit != null -> model.accountCredit
							model.hasNoWallet && model.isIncentiveProgramActionable -> CurrencyValue(BigDecimal.ZERO)
							else -> null
						}
						val accountCreditRow = if (accountCredit != null) {
							// A null amount is formatted as zero. compareTo is used because
							// BigDecimal.equals also compares scale, so 0.00 would not equal 0.
							// For example, 12.50 leaves a remainder of 0.50, which is a fraction,
							// while 12.00 leaves 0.00, which compares equal to zero.
							val value = accountCredit.value ?: BigDecimal.ZERO
							// Cents are only shown when the credit has a fractional part
							val hasFraction = value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0
							val formatted = CurrencyFormatting.newCurrencyFormatter(accountCredit.currencyCode, hasFraction)
								.invoke(value)
							SettingsCards.PromoCode.AccountCredit(formatted) {
								dispatch(SettingsMessage.OnAccountCreditsClicked)
							}
						} else {
							null
						}
						// The promo code card always appears and carries the credit row, or null
						// when no balance applies.
						add(SettingsCards.PromoCode(accountCreditRow) { dispatch(SettingsMessage.OnPromoCodesClicked) })
						// Each connected account row passes its domain into the message, which
						// picks the tracking value in update.
						add(
							SettingsCards.ConnectedAccounts(
								user.openDomainsWithSubscription(),
								user.hasOpenDomainsWithSubscription(),
							) { domain -> dispatch(SettingsMessage.OnConnectedAccountClick(domain)) },
						)
						add(SettingsCards.ConnectedServices)
						add(SettingsCards.Location { dispatch(SettingsMessage.OnLocationClick) })
						add(
							SettingsCards.Payments(
								buildList {
									add(SettingsCards.Payments.Items.CreditCards { dispatch(SettingsMessage.OnCreditCardsClick) })
									add(SettingsCards.Payments.Items.PayoutMethods { dispatch(SettingsMessage.OnPayoutMethodsClick) })
									add(SettingsCards.Payments.Items.ShippingAddresses { dispatch(SettingsMessage.OnShippingAddressesClick) })
								},
							),
						)
						add(SettingsCards.NotificationPreferences { dispatch(SettingsMessage.OnNotificationPreferencesClick) })
						add(SettingsCards.NotificationChannels { dispatch(SettingsMessage.OnNotificationChannelsClick) })
						add(
							SettingsCards.Account(
								buildList {
									add(SettingsCards.Account.Items.ChangeEmail { dispatch(SettingsMessage.OnChangeEmailClick) })
									add(SettingsCards.Account.Items.ChangePhone { dispatch(SettingsMessage.OnChangePhoneClick) })
									add(
										SettingsCards.Account.Items.ChangePassword(user.hasPassword) {
											dispatch(SettingsMessage.OnChangePasswordClick)
										},
									)
									add(SettingsCards.Account.Items.DeleteAccount { dispatch(SettingsMessage.OnDeleteAccountClick) })
								},
							),
						)
						add(
							SettingsCards.GalroTro(
								buildList {
									add(SettingsCards.GalroTro.Items.FAQ { uri -> dispatch(SettingsMessage.OnFaqClick(uri)) })
									add(SettingsCards.GalroTro.Items.GetHelp { dispatch(SettingsMessage.OnGetHelpClick) })
									add(SettingsCards.GalroTro.Items.Rate { dispatch(SettingsMessage.OnRateClick) })
									add(SettingsCards.GalroTro.Items.TermsOfUse { uri -> dispatch(SettingsMessage.OnTermsOfUseClick(uri)) })
									add(SettingsCards.GalroTro.Items.About { dispatch(SettingsMessage.OnAboutClick) })
								},
							),
						)
						add(SettingsCards.PrivacyChoices { uri -> dispatch(SettingsMessage.OnPrivacyChoicesClick(uri)) })
						add(SettingsCards.Logout { dispatch(SettingsMessage.OnLogoutClick) })
					} else {
						// Signed out, the screen drops the nag, the credit row, the connected
						// accounts and services, payments, account items and logout. Promo codes,
						// location, notifications, the help group and privacy choices remain.
						add(SettingsCards.PromoCode(null) { dispatch(SettingsMessage.OnPromoCodesClicked) })
						add(SettingsCards.Location { dispatch(SettingsMessage.OnLocationClick) })
						add(SettingsCards.NotificationPreferences { dispatch(SettingsMessage.OnNotificationPreferencesClick) })
						add(SettingsCards.NotificationChannels { dispatch(SettingsMessage.OnNotificationChannelsClick) })
						add(
							SettingsCards.GalroTro(
								buildList {
									add(SettingsCards.GalroTro.Items.FAQ { uri -> dispatch(SettingsMessage.OnFaqClick(uri)) })
									add(SettingsCards.GalroTro.Items.GetHelp { dispatch(SettingsMessage.OnGetHelpClick) })
									add(SettingsCards.GalroTro.Items.Rate { dispatch(SettingsMessage.OnRateClick) })
									add(SettingsCards.GalroTro.Items.TermsOfUse { uri -> dispatch(SettingsMessage.OnTermsOfUseClick(uri)) })
									add(SettingsCards.GalroTro.Items.About { dispatch(SettingsMessage.OnAboutClick) })
								},
							),
						)
						add(SettingsCards.PrivacyChoices { uri -> dispatch(SettingsMessage.OnPrivacyChoicesClick(uri)) })
					}
				}
				// Content carries the resume lambda, so each OnScreenResumed reload depends on the
				// UI calling it.
				SettingsProps.Content(cards) { dispatch(SettingsMessage.OnScreenResumed) }
			}
			is Async.Failure -> error("This is not possible")
		}
	}

	/**
	 * Each invoke builds a new presentation with fresh effects from the two providers, while the
	 * auth user effects come from their own provider.
	 */
	@Deprecated("")
	class MetroFactory(
		val effects: Provider<SettingsEffects>,
		val trackerEffects: Provider<SettingsTrackerEffects>,
		val authUserEffects: Provider<AuthUserEffects>,
	) : Provider<SettingsPresentation> {

		override fun invoke(): SettingsPresentation = SettingsPresentation(
			effects = effects.invoke(),
			trackerEffects = trackerEffects.invoke(),
			authUserEffects = authUserEffects.invoke(),
		)
	}
}
