package com.galrotro.android.ui.recyclerview.epoxy;

import android.view.View;
import android.widget.Space;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a Space view. Its equality and hash cover the superclass state plus width,
 * height and heightDp.
 */
public class SpaceEpoxyModel_ extends SpaceEpoxyModel implements GeneratedModel<Space> {
  @Override
  public final void handlePreBind(int position, Object object) {
    validateStateHasNotChangedSinceAdded(position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(int position, Object object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void unbind(View object) {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered with the controller first, and then debug validation is set up.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SpaceEpoxyModel_) || !super.equals(o)) {
      return false;
    }
    SpaceEpoxyModel_ that = (SpaceEpoxyModel_) o;
    if (width != that.width) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    // Two null heightDp values count as equal.
    return heightDp != null ? heightDp.equals(that.heightDp) : that.heightDp == null;
  }

  @Override
  public final int hashCode() {
    // Multipliers account for hashed slots that always contribute 0
    int result = super.hashCode();
    // 28629151 is 31^5 and 961 is 31^2. Each step therefore matches the usual 31-per-field chain
    // with the zero-contributing slots folded in.
    result = 28629151 * result + width;
    result = 31 * result + height;
    result = 961 * result + (heightDp != null ? heightDp.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SpaceEpoxyModel_{" +
        "width=" + width +
        ", height=" + height +
        ", widthDp=" + null +
        ", heightDp=" + heightDp +
        "}" + super.toString();
  }

  @Override
  public final EpoxyModel id(long id) {
    // Returns this same instance after setting the id.
    super.id(id);
    return this;
  }
}
