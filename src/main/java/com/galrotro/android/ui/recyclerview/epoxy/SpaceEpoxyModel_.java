/*
 * Extends a model for a Space view with validation before and after binding, value-based equals
 * and hashCode over width, height and heightDp, and setters that return the model for chaining.
 * The bind hooks check, through validateStateHasNotChangedSinceAdded, that the model has not
 * changed since it was added, and heightDp calls onMutation before it changes any state.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.widget.Space;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SpaceEpoxyModel_ extends SpaceEpoxyModel implements GeneratedModel<Space> {
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Space object, int position) {
    // Fails with this message if the model's state differs from what it was when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(Space object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(Space object) {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug validation starts once the model has been added.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A subclass instance passes instanceof here but must still match on every superclass field
    // through super.equals.
    if (!(o instanceof SpaceEpoxyModel_) || !super.equals(o)) {
      return false;
    }
    SpaceEpoxyModel_ that = (SpaceEpoxyModel_) o;
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    // heightDp is a boxed Integer, so it is compared with equals, and a null matches only another
    // null.
    return getHeightDp() != null ? getHeightDp().equals(that.getHeightDp()) : that.getHeightDp() == null;
  }

  @Override
  public final int hashCode() {
    // Multipliers account for hashed slots that always contribute 0
    int result = super.hashCode();
    result = 28629151 * result + getWidth();
    result = 31 * result + getHeight();
    // 28629151 is 31 to the fifth power and 961 is 31 squared, so this matches a 31-per-slot fold
    // with four zero slots before width and one between height and heightDp; the int products wrap
    // silently on overflow.
    result = 961 * result + (getHeightDp() != null ? getHeightDp().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SpaceEpoxyModel_{" +
        "width=" + getWidth() +
        ", height=" + getHeight() +
        ", widthDp=" + null +
        ", heightDp=" + getHeightDp() +
        "}" + super.toString();
  }

  @Override
  public final SpaceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SpaceEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public final SpaceEpoxyModel_ heightDp(Integer heightDp) {
    // onMutation is called before the value changes; null is accepted and counts as its own value
    // in equals and hashCode.
    onMutation();
    setHeightDp(heightDp);
    return this;
  }
}
