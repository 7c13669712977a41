/*
 * Implements the two-factor authentication repository interface; that interface has no members, so
 * nothing is overridden here.
 */
package com.galrotro.twofactor.data.repository

import com.galrotro.twofactor.core.repository.TwoFactorAuthenticationRepository

class TwoFactorAuthenticationRepositoryImpl : TwoFactorAuthenticationRepository
