/*
 * Lists the three states of two-factor authentication setup.
 */
package com.galrotro.domain.common.model.twofactor.authentication

enum class TwoFactorAuthenticationStatus {
    DISABLED, PENDING, ENABLED
}
