package com.galrotro.android.dagger
