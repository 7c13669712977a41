package com.galrotro.android.dayofevent.transfer.ui
