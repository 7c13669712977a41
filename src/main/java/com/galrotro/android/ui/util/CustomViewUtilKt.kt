package com.galrotro.android.ui.util
