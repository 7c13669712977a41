/*
 * Facebook share option with its icon, description string and value "fb".
 */
package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.android.R

class Facebook : ShareOptionWithSourceParam(R.drawable.referral_facebook, R.string.referral_invite_option_description_facebook, "fb")
