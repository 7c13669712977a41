package com.galrotro.android.ui.recyclerview.epoxy
