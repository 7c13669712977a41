package com.galrotro.android.dayofevent.repository.shared
