package com.galrotro.android.utilities.datetime
