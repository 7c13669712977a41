package com.galrotro.android.dagger.modules

class ReferralApplyActivityModule(
    private val token: String?,
    private val advocateName: String?,
    private val prospectBonusAmount: String?
)
