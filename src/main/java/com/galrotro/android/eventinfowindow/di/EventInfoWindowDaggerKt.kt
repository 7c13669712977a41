package com.galrotro.android.eventinfowindow.di
