/*
 * Declares the two-factor authentication repository contract as an interface with no members.
 */
package com.galrotro.twofactor.core.repository

interface TwoFactorAuthenticationRepository
