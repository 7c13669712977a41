package com.galrotro.twofactor.di

/**
 * *Internally* generated [TwoFactorVerificationFragmentDagger]. *Do not implement directly!*
 */
internal interface TwoFactorVerificationFragmentDaggerGeneratedImplMarker :
    TwoFactorVerificationFragmentDagger
