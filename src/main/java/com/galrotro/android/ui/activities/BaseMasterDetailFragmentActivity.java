/*
 * Hosts a master fragment and a detail fragment through a FragmentMasterDetailUiController.
 * setContentView builds the controller, binds its views and decides from their visibility whether
 * both panes show together. It then reuses or creates the master fragment and reattaches any
 * restored detail fragment. In single-pane mode, back closes an open detail. Only the
 * isDisplayingDetail flag is saved, and restoring it reapplies the matching pane without
 * animation.
 */
package com.galrotro.android.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import butterknife.ButterKnife;

import com.galrotro.android.ui.fragments.BaseDetailFragment;
import com.galrotro.android.ui.fragments.BaseMasterFragment;
import com.galrotro.android.ui.fragments.FragmentFactory;
import com.galrotro.android.ui.masterdetail.DetailUi;
import com.galrotro.android.ui.masterdetail.FragmentDetailUiController;
import com.galrotro.android.ui.masterdetail.FragmentMasterDetailUiController;
import com.galrotro.android.ui.masterdetail.FragmentMasterUiController;
import com.galrotro.android.ui.masterdetail.MasterUi;

public abstract class BaseMasterDetailFragmentActivity<AS extends Parcelable, Component, T extends Parcelable, MF extends BaseMasterFragment<T, ? extends Parcelable,?>, DF extends BaseDetailFragment<T, ? extends Parcelable, ?>> extends BaseFragmentActivity<AS, Component> {

  /**
   * Created in setContentView. The back and restore handlers assume it already exists.
   */
  FragmentMasterDetailUiController<T, MF, DF> controller;

  @Override
  protected final void setContentView() {
    this.controller = new FragmentMasterDetailUiController<>(
        getMasterFragmentFactory(), getDetailFragmentFactory());
    FragmentMasterDetailUiController<T, MF, DF> controller = this.controller;
    setContentView(2130903084);
    // Fills the controller's masterView and detailView from this layout, which the side-by-side
    // check below reads.
    ButterKnife.bind(controller, this);
    // Side by side only when both views are VISIBLE. For example, master VISIBLE and detail GONE
    // gives false, which is single-pane mode.
    controller.isSideBySide =
        controller.masterView.getVisibility() == controller.detailView.getVisibility() &&
        controller.masterView.getVisibility() == View.VISIBLE;
    controller.fragmentManager = getSupportFragmentManager();

    // attach the master side, creating its fragment if none was restored
    FragmentMasterUiController<T, MF> masterUiController = controller.masterUiController;
    masterUiController.parent = controller;
    if (masterUiController.masterFragment == null) {
      // After recreation the fragment manager may already hold the master under its tag, and
      // reusing it avoids adding a second one.
      masterUiController.masterFragment =
          (MF) controller.getFragmentManager().findFragmentByTag(masterUiController.tag);
    }
    if (masterUiController.masterFragment == null) {
      // Created only when neither the field nor the fragment manager has a master. It is added
      // under the tag so a later lookup finds it.
      masterUiController.masterFragment = masterUiController.fragmentFactory.createNew(0, null);
      controller.getFragmentManager().beginTransaction()
          .replace(controller.getRootMasterView().getId(), masterUiController.masterFragment,
              masterUiController.tag)
          .commit();
    }
    // The updates listener is set whether the fragment was found or created.
    if (masterUiController.masterFragment != null) {
      ((MasterUi) masterUiController.masterFragment).setItemUpdatesListener(masterUiController.updatesListener);
    }

    // attach the detail side to a restored fragment, if any
    FragmentDetailUiController<T, DF> detailUiController = controller.detailUiController;
    detailUiController.parent = controller;
    // The detail fragment is never created here. If none was restored, the field stays null and
    // the detail side is empty.
    detailUiController.detailFragment =
        (DF) controller.getFragmentManager().findFragmentByTag(detailUiController.tag);
    if (detailUiController.detailFragment != null) {
      ((DetailUi) detailUiController.detailFragment).setItemUpdatesListener(detailUiController.itemListener);
    }
  }

  @Override
  public void onBackPressed() {
    boolean consumed = false;

    // Acts only in single-pane mode while the detail is showing. It animates back to the master,
    // clears the detail UI and resets the flag. Otherwise the default back behaviour runs.
    if(!this.controller.isSideBySide && this.controller.isDisplayingDetail){
      consumed = true;
      this.controller.transitionManager.detailToMaster(this.controller.detailView, null);
      this.controller.detailUiController.clearUi();
      this.controller.isDisplayingDetail = false;
    }

    if(!consumed) {
      super.onBackPressed();
    }
  }

  @Override
  protected final void saveExtraInstanceState(Bundle outState) {
    FragmentMasterDetailUiController.FragmentMasterDetailUiControllerState state =
        new FragmentMasterDetailUiController.FragmentMasterDetailUiControllerState();
    // Only this flag is saved; the fragments are found again by their tags.
    state.isDisplayingDetail = this.controller.isDisplayingDetail;
    outState.putParcelable("controller_state", state);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    FragmentMasterDetailUiController<T, MF, DF> controller = this.controller;
    // Expects the bundle to hold the state written by saveExtraInstanceState under
    // "controller_state".
    controller.isDisplayingDetail = ((FragmentMasterDetailUiController.FragmentMasterDetailUiControllerState)
        savedInstanceState.getParcelable("controller_state")).isDisplayingDetail;
    // Side by side, both panes are already shown. In single-pane mode the saved pane is restored
    // at once, without animation.
    if (!controller.isSideBySide) {
      if (controller.isDisplayingDetail) {
        controller.transitionManager.masterToDetailImmediate(controller.detailView);
      } else {
        controller.transitionManager.detailToMasterImmediate(controller.detailView);
      }
    }
  }

  protected abstract FragmentFactory<MF> getMasterFragmentFactory();
  protected abstract FragmentFactory<DF> getDetailFragmentFactory();
}
