package com.galrotro.android.onboarding.di
