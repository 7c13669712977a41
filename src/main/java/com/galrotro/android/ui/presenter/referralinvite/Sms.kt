package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.android.R

/**
 * Sends the referral link by text message (the device's default SMS app).
 */
class Sms : ShareOptionWithSourceParam(R.drawable.referral_sms, R.string.referral_invite_option_description_sms, "sms")
