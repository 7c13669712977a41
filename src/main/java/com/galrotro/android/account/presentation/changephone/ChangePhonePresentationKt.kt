package com.galrotro.android.account.presentation.changephone
