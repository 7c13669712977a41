package com.galrotro.android.dagger.modules

class ReferralEmailActivityModule(private val incorrectlyFormattedEmailMessage: String)
