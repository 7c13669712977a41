package com.galrotro.android.dayofevent.widgets.genericlist.view
