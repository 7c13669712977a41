/*
 * Holds the Application used when looking up the advertising id.
 */
package com.galrotro.advertising

import android.app.Application

class GoogleAdvertisingInfoProvider(
  val application: Application
)
