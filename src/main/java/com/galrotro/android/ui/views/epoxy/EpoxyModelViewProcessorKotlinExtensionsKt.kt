package com.galrotro.android.ui.views.epoxy
