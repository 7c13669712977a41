package com.galrotro.android.dayofevent.repository.image
