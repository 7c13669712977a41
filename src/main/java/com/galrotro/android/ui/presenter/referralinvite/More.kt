/*
 * Overflow share option with its icon, description string and value "other".
 */
package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.android.R

class More : ShareOptionWithSourceParam(R.drawable.sg_ic_more_horiz_white_24dp, R.string.referral_invite_option_description_more, "other")
