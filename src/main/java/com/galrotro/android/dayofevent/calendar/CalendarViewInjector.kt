package com.galrotro.android.dayofevent.calendar
