package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthProps
import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

/**
 * The four type arguments (SmsAuthMessage, SmsAuthModel, SmsAuthProps, AuthFragment.SmsSavedState)
 * form the binding key, so an injection point must name all four exactly.
 */
public class AuthFragmentDagger_ProvideSmsRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<SmsAuthMessage, SmsAuthModel, SmsAuthProps, AuthFragment.SmsSavedState>> {
    override fun get(): OolongRuntimeHelper<SmsAuthMessage, SmsAuthModel, SmsAuthProps, AuthFragment.SmsSavedState> { throw NullPointerException() }

    public companion object {

    }
}
