/*
 * Holds the navigator and repositories that the settings effect extensions use through their
 * receiver, and delegates SettingsProvidedEffects to a helper.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.android.accountcredits.core.repository.AccountCreditRepository
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.contract.navigation.Navigator
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject

/**
 * The helper is not stored; only its proxied() result backs the delegated interface.
 */
@Inject
public class SettingsEffects(
    helper: ProvidedEffectsHelper<SettingsProvidedEffects>,
    val navigator: Navigator,
    val accountCreditRepository: AccountCreditRepository,
    val incentiveProgramRepository: IncentiveProgramRepository,
) : SettingsProvidedEffects by helper.proxied()
