package com.galrotro.android.dayofevent.eventtickets.view
