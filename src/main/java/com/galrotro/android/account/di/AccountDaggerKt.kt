package com.galrotro.android.account.di
