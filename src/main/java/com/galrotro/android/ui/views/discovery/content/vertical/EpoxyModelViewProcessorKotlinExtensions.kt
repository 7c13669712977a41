package com.galrotro.android.ui.views.discovery.content.vertical
