package com.galrotro.android.event.ui.legacy
