package com.galrotro.android.event.view
