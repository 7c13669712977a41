package com.galrotro.android.browse.di
