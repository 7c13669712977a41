package com.galrotro.android.utilities.smartlock
