package com.galrotro.twofactor.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

/**
 * Marks the DI graph for the two-factor authentication Fragment.
 */
@Arch2FragmentDagger
interface TwoFactorAuthenticationFragmentDagger
