package com.galrotro.android.dagger.modules

class ReferralInviteActivityModule(
    private val installedPackages: Set<String>,
    private val smsSupported: Boolean
)
