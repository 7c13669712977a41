package com.galrotro.android.dayofevent.mytickets.view
