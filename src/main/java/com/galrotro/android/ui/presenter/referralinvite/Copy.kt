/*
 * Copy share option with its icon, description string and value "copy".
 */
package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.android.R

class Copy : ShareOptionWithSourceParam(R.drawable.referral_copy, R.string.referral_invite_option_description_copy, "copy")
