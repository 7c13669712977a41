package com.galrotro.android.support.ui.view
