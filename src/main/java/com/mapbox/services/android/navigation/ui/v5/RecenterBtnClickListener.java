/*
 * Handles a tap on the navigation recenter button. It restores the summary panel, the way name,
 * the map padding and camera tracking, then hides the button. It reaches into presenter.view cast
 * to NavigationView and into its map fields directly, so it depends on that view being a
 * NavigationView.
 */
package com.mapbox.services.android.navigation.ui.v5;

import android.view.View;
import android.widget.FrameLayout;

import com.mapbox.services.android.navigation.ui.v5.camera.DynamicCamera;
import com.mapbox.services.android.navigation.ui.v5.camera.NavigationCamera;
import com.mapbox.services.android.navigation.ui.v5.map.MapPaddingAdjustor;
import com.mapbox.services.android.navigation.ui.v5.map.NavigationMapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.camera.SimpleCamera;

public class RecenterBtnClickListener implements View.OnClickListener {

  public NavigationPresenter presenter;

  public RecenterBtnClickListener(NavigationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    presenter.view.setSummaryBehaviorHideable(false);
    presenter.view.setSummaryBehaviorState(3);
    ((NavigationView) presenter.view).updateWayNameVisibility(true);
    NavigationView navigationView = (NavigationView) presenter.view;
    NavigationMapboxMap navigationMap = navigationView.navigationMap;
    // The map steps are skipped when no map exists yet, but the button is still hidden below.
    if (navigationMap != null) {
      MapPaddingAdjustor mapPaddingAdjustor = navigationMap.mapPaddingAdjustor;
      int[] customPadding = mapPaddingAdjustor.customPadding;
      if (customPadding == null) {
        mapPaddingAdjustor.updatePaddingWithDefault();
      } else {
        // Reassigning the same array leaves the stored custom padding as it was before it is
        // applied again.
        mapPaddingAdjustor.customPadding = customPadding;
        mapPaddingAdjustor.updatePaddingWith(customPadding);
      }
      NavigationCamera mapCamera = navigationView.navigationMap.mapCamera;
      mapCamera.isCameraResetting = true;
      // A dynamic camera must recompute its zoom when tracking resumes
      SimpleCamera cameraEngine = mapCamera.navigation.navigationEngineFactory.cameraEngine;
      if (cameraEngine instanceof DynamicCamera) {
        ((DynamicCamera) cameraEngine).forceUpdateZoom = true;
      }
      // The tracking mode update comes last, so it runs after the resetting and zoom flags above
      // are set.
      mapCamera.updateCameraTrackingMode(0);
    }
    FrameLayout recenterBtn = ((NavigationView) presenter.view).recenterBtn;
    // Only a visible button is changed; a button that is already hidden or gone is left as it is.
    if (recenterBtn.getVisibility() == View.VISIBLE) {
      recenterBtn.setVisibility(View.INVISIBLE);
    }
  }
}
