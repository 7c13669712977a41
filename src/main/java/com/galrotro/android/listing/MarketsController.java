/*
 * Component initialized with the app that hands out a holder for market data.
 */
package com.galrotro.android.listing;

import com.galrotro.android.app.AppInitializable;

public interface MarketsController extends AppInitializable {
  MarketsHolder marketsWithCsInfoAndCharacteristics();
}
