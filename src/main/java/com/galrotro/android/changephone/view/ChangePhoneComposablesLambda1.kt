package com.galrotro.android.changephone.view

import com.galrotro.domain.common.identifier.PhoneNumber

// Phone number callback that ignores its argument.
internal val changePhoneComposablesLambda1: (PhoneNumber) -> Unit = {}
