package com.galrotro.android.sellactivitylist.view
