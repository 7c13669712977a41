package com.galrotro.android.account.presentation.changeemail
