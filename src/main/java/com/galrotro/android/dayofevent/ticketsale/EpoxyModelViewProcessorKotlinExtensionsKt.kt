package com.galrotro.android.dayofevent.ticketsale
