package com.galrotro.android.sellactivitylist.di
