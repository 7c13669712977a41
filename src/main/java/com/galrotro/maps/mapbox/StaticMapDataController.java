/*
 * Implements LegacyMapDataController with a legacyListings call that returns null instead of an
 * Observable, so callers receive no stream.
 */
package com.galrotro.maps.mapbox;

import android.annotation.SuppressLint;

import com.galrotro.maps.LegacyMapDataController;

import io.reactivex.Observable;

@SuppressLint("CheckResult")
public class StaticMapDataController implements LegacyMapDataController {

  @Override
  public final Observable legacyListings() {
    return null;
  }
}
