/*
 * Twitter share choice; every instance is equal, sharing one class, resources and source
 * parameter.
 */
package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.android.R

public class Twitter : ShareOptionWithSourceParam(
    drawableRes = R.drawable.referral_twitter,
    descriptionRes = R.string.referral_invite_option_description_twitter,
    sourceParam = "twt",
)
