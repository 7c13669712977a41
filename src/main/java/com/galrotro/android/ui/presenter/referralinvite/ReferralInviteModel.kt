/*
 * Data holding both referral bonuses, installed package names and whether SMS is supported.
 */
package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.domain.common.model.user.AuthUser

data class ReferralInviteModel(val advocateBonus: AuthUser.ReferralBonus, val prospectBonus: AuthUser.ReferralBonus, val installedPackages: Set<String>, val smsSupported: Boolean)
