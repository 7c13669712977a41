package com.galrotro.android.dayofevent.ticketscarousel.mvp
