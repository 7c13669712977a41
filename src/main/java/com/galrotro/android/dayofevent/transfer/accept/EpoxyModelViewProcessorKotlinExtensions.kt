package com.galrotro.android.dayofevent.transfer.accept
