package com.galrotro.android.onboarding.view
