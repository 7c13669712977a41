package com.galrotro.android.ui.utilities

object ScrollViewUtil
