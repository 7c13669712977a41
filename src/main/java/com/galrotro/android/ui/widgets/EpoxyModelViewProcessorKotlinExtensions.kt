package com.galrotro.android.ui.widgets
