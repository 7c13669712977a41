package com.galrotro.android.ui.view
