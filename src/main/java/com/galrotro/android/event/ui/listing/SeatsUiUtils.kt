package com.galrotro.android.event.ui.listing

class SeatsUiUtils
