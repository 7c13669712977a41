package com.galrotro.android.dayofevent.ticketscarousel.view
