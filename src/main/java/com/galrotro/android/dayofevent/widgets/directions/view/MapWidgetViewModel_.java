/*
 * Epoxy model that holds the state of a directions widget (route data, three transit times, Lyft
 * estimates, location, flags, colors, selection and two click listeners) and applies it to a
 * MapWidgetView it creates in code. Epoxy creates the view with buildView, then calls one of two
 * bind methods: the plain one sets all eighteen values, while the one given a previous model sets
 * only those that changed. equals and hashCode cover the same eighteen fields by the same rules,
 * comparing listeners only by whether they are null. unbind drops both listeners when the view is
 * released.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes;
import com.galrotro.android.dayofevent.widgets.directions.TransitType;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;
import com.galrotro.domain.common.model.LatLonLocation;
import com.galrotro.domain.common.model.rally.Colors;

import java.util.BitSet;

/**
 * A {@link EpoxyModel} representing the {@link
 * MapWidgetView}.
 */
public class MapWidgetViewModel_ extends EpoxyModel<MapWidgetView> implements GeneratedModel<MapWidgetView>, MapWidgetViewModelBuilder {
  /**
   * Capacity of 18, the same as the number of attribute fields declared after it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(18);
  /**
   * Has no initializer, so it stays null until assigned, and the full bind then passes null to
   * setData.
   */
  public WidgetsResponse.Widget.Directions.Data data_Data;
  public TransitTimes.Data carTransitTime_Data = null;
  public TransitTimes.Data transitTransitTime_Data = null;
  public TransitTimes.Data walkingTransitTime_Data = null;
  /**
   * Boolean attributes default to false; the diffing bind compares them with != and calls the
   * setter only when the value flipped.
   */
  public boolean hasPermission_Boolean = false;
  public boolean settling_Boolean = false;
  public Colors colors_Colors = null;
  public WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget_Lyft = null;
  public boolean loadedLyftData_Boolean = false;
  public LyftCostEstimate lyftCostEstimate_LyftCostEstimate = null;
  public LyftEta lyftEta_LyftEta = null;
  public LatLonLocation location_LatLonLocation = null;
  public boolean hasNetwork_Boolean = false;
  public boolean shouldSetBottomMargin_Boolean = false;
  /**
   * Both listeners count in equals and hashCode only as null or non-null, so two models holding
   * different non-null listeners still compare equal.
   */
  public MapWidgetView.Listener mapClickListener_Listener = null;
  public MapWidgetLyftView.Listener lyftClickListener_Listener = null;
  /**
   * Like data_Data, this field and currentSelection_TransitType have no initializer and start as
   * null.
   */
  public WidgetData widgetData_WidgetData;
  public TransitType currentSelection_TransitType;

  /**
   * Builds the id from the fixed key "widget" followed by any extra keys, so two calls with the
   * same extra keys give the same id.
   */
  public void idWidget(CharSequence... other) {
    super.id("widget", other);
  }

  /**
   * These three overrides only forward to EpoxyModel's id methods and return this, typed as the
   * raw EpoxyModel, so id calls can be chained.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * <-- Epoxy framework lifecycle/event callbacks -->
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MapWidgetView obj, final int position) {
    // Only casts the view; nothing happens before binding.
    MapWidgetView view = (MapWidgetView) obj;
  }

  /**
   * Epoxy calls this after bind, so onChanged sees every value the setters just pushed, not a
   * partial set.
   */
  @Override
  public void handlePostBind(final MapWidgetView obj, final int position) {
    ((MapWidgetView) obj).onChanged();
  }

  /**
   * Sets all eighteen values, including null and false ones, so a view that last showed another
   * model keeps nothing from it; Epoxy uses this path when there is no earlier model to compare
   * against.
   */
  @Override
  public void bind(final MapWidgetView object) {
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setData(data_Data);
    object.setCarTransitTime(carTransitTime_Data);
    object.setLoadedLyftData(loadedLyftData_Boolean);
    object.setTransitTransitTime(transitTransitTime_Data);
    object.setLyftClickListener(lyftClickListener_Listener);
    object.setWalkingTransitTime(walkingTransitTime_Data);
    object.setLyftWidget(lyftWidget_Lyft);
    object.setLyftCostEstimate(lyftCostEstimate_LyftCostEstimate);
    object.setHasPermission(hasPermission_Boolean);
    object.setLocation(location_LatLonLocation);
    object.setLyftEta(lyftEta_LyftEta);
    object.setColors(colors_Colors);
    object.setCurrentSelection(currentSelection_TransitType);
    object.setSettling(settling_Boolean);
    object.setHasNetwork(hasNetwork_Boolean);
    object.setMapClickListener(mapClickListener_Listener);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public void bind(final MapWidgetView obj, final EpoxyModel<?> previousModel) {
    final MapWidgetView object = (MapWidgetView) obj;
    // A previous model of another class offers no fields to compare, so the full bind sets
    // everything instead.
    if (!(previousModel instanceof MapWidgetViewModel_)) {
      bind(object);
      return;
    }
    MapWidgetViewModel_ that = (MapWidgetViewModel_) previousModel;
    if (this.shouldSetBottomMargin_Boolean!= that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // Null-safe check used for every object field: the setter runs when exactly one side is null,
    // or both are non-null and not equal; two nulls count as unchanged. Example: old data null and
    // new data null skips setData, old null and new non-null calls it.
    if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
      object.setData(data_Data);
    }
    if (carTransitTime_Data != null ? !carTransitTime_Data.equals(that.carTransitTime_Data) : that.carTransitTime_Data != null) {
      object.setCarTransitTime(carTransitTime_Data);
    }
    if (this.loadedLyftData_Boolean!= that.loadedLyftData_Boolean) {
      object.setLoadedLyftData(loadedLyftData_Boolean);
    }
    if (transitTransitTime_Data != null ? !transitTransitTime_Data.equals(that.transitTransitTime_Data) : that.transitTransitTime_Data != null) {
      object.setTransitTransitTime(transitTransitTime_Data);
    }
    // Listeners are compared only by null-ness: going from null to non-null, or back, calls the
    // setter, but replacing one non-null listener with a different non-null one does not pass the
    // new listener to the view on this path.
    if ((lyftClickListener_Listener == null) != (that.lyftClickListener_Listener == null)) {
      object.setLyftClickListener(lyftClickListener_Listener);
    }
    if (walkingTransitTime_Data != null ? !walkingTransitTime_Data.equals(that.walkingTransitTime_Data) : that.walkingTransitTime_Data != null) {
      object.setWalkingTransitTime(walkingTransitTime_Data);
    }
    if (lyftWidget_Lyft != null ? !lyftWidget_Lyft.equals(that.lyftWidget_Lyft) : that.lyftWidget_Lyft != null) {
      object.setLyftWidget(lyftWidget_Lyft);
    }
    if (lyftCostEstimate_LyftCostEstimate != null ? !lyftCostEstimate_LyftCostEstimate.equals(that.lyftCostEstimate_LyftCostEstimate) : that.lyftCostEstimate_LyftCostEstimate != null) {
      object.setLyftCostEstimate(lyftCostEstimate_LyftCostEstimate);
    }
    if (this.hasPermission_Boolean!= that.hasPermission_Boolean) {
      object.setHasPermission(hasPermission_Boolean);
    }
    if (location_LatLonLocation != null ? !location_LatLonLocation.equals(that.location_LatLonLocation) : that.location_LatLonLocation != null) {
      object.setLocation(location_LatLonLocation);
    }
    if (lyftEta_LyftEta != null ? !lyftEta_LyftEta.equals(that.lyftEta_LyftEta) : that.lyftEta_LyftEta != null) {
      object.setLyftEta(lyftEta_LyftEta);
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      object.setColors(colors_Colors);
    }
    if (currentSelection_TransitType != null ? !currentSelection_TransitType.equals(that.currentSelection_TransitType) : that.currentSelection_TransitType != null) {
      object.setCurrentSelection(currentSelection_TransitType);
    }
    if (this.settling_Boolean!= that.settling_Boolean) {
      object.setSettling(settling_Boolean);
    }
    if (this.hasNetwork_Boolean!= that.hasNetwork_Boolean) {
      object.setHasNetwork(hasNetwork_Boolean);
    }
    // Same null-only check as the Lyft listener above.
    if ((mapClickListener_Listener == null) != (that.mapClickListener_Listener == null)) {
      object.setMapClickListener(mapClickListener_Listener);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is created from the parent's context with full-width, wrap-content-height
    // MarginLayoutParams, a type that can also carry margins.
    MapWidgetView v = new MapWidgetView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource exists because buildView makes the view in code, so any request for one
    // fails immediately.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A constant type keeps getDefaultLayout, which would throw, out of view-type lookup; all
    // models of this class share type 0.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid: with a total of 3 spans it returns 3, so no other item sits
    // beside it.
    return totalSpanCount;
  }

  @Override
  public int hashCode() {
    // Starts from EpoxyModel's hash and folds in each field with result = 31 * result + part: null
    // objects add 0, booleans 1 or 0, and listeners 1 only when non-null, so models equal under
    // equals also hash alike. Example: with every field null or false, the 22 steps each just
    // multiply by 31, giving super.hashCode() times 31 to the 22nd power, wrapped in int
    // arithmetic.
    int result = super.hashCode();
    // four reserved slots, always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data_Data != null ? data_Data.hashCode() : 0);
    result = 31 * result + (carTransitTime_Data != null ? carTransitTime_Data.hashCode() : 0);
    result = 31 * result + (transitTransitTime_Data != null ? transitTransitTime_Data.hashCode() : 0);
    result = 31 * result + (walkingTransitTime_Data != null ? walkingTransitTime_Data.hashCode() : 0);
    result = 31 * result + (hasPermission_Boolean ? 1 : 0);
    result = 31 * result + (settling_Boolean ? 1 : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (lyftWidget_Lyft != null ? lyftWidget_Lyft.hashCode() : 0);
    result = 31 * result + (loadedLyftData_Boolean ? 1 : 0);
    result = 31 * result + (lyftCostEstimate_LyftCostEstimate != null ? lyftCostEstimate_LyftCostEstimate.hashCode() : 0);
    result = 31 * result + (lyftEta_LyftEta != null ? lyftEta_LyftEta.hashCode() : 0);
    result = 31 * result + (location_LatLonLocation != null ? location_LatLonLocation.hashCode() : 0);
    result = 31 * result + (hasNetwork_Boolean ? 1 : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (currentSelection_TransitType != null ? currentSelection_TransitType.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    result = 31 * result + (mapClickListener_Listener != null ? 1 : 0);
    result = 31 * result + (lyftClickListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // The same instance is equal without looking at any field.
    if (this == o) {
      return true;
    }

    if (!(o instanceof MapWidgetViewModel_)) {
      return false;
    }

    // EpoxyModel's own equals runs first, so models that differ in base state such as the id are
    // unequal before any field is read.
    if (!super.equals(o)) {
      return false;
    }

    MapWidgetViewModel_ that = (MapWidgetViewModel_) o;

    // Fields are checked in a fixed order and the first mismatch returns false; the order changes
    // only how soon that happens, not the answer.
    if (data_Data != null ? !data_Data.equals(that.data_Data) : that.data_Data != null) {
      return false;
    }
    if (carTransitTime_Data != null ? !carTransitTime_Data.equals(that.carTransitTime_Data) : that.carTransitTime_Data != null) {
      return false;
    }
    if (transitTransitTime_Data != null ? !transitTransitTime_Data.equals(that.transitTransitTime_Data) : that.transitTransitTime_Data != null) {
      return false;
    }
    if (walkingTransitTime_Data != null ? !walkingTransitTime_Data.equals(that.walkingTransitTime_Data) : that.walkingTransitTime_Data != null) {
      return false;
    }
    if (this.hasPermission_Boolean!= that.hasPermission_Boolean) {
       return false;
    }
    if (this.settling_Boolean!= that.settling_Boolean) {
       return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (lyftWidget_Lyft != null ? !lyftWidget_Lyft.equals(that.lyftWidget_Lyft) : that.lyftWidget_Lyft != null) {
      return false;
    }
    if (this.loadedLyftData_Boolean!= that.loadedLyftData_Boolean) {
       return false;
    }
    if (lyftCostEstimate_LyftCostEstimate != null ? !lyftCostEstimate_LyftCostEstimate.equals(that.lyftCostEstimate_LyftCostEstimate) : that.lyftCostEstimate_LyftCostEstimate != null) {
      return false;
    }
    if (lyftEta_LyftEta != null ? !lyftEta_LyftEta.equals(that.lyftEta_LyftEta) : that.lyftEta_LyftEta != null) {
      return false;
    }
    if (location_LatLonLocation != null ? !location_LatLonLocation.equals(that.location_LatLonLocation) : that.location_LatLonLocation != null) {
      return false;
    }
    if (this.hasNetwork_Boolean!= that.hasNetwork_Boolean) {
       return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (currentSelection_TransitType != null ? !currentSelection_TransitType.equals(that.currentSelection_TransitType) : that.currentSelection_TransitType != null) {
      return false;
    }
    if (this.shouldSetBottomMargin_Boolean!= that.shouldSetBottomMargin_Boolean) {
       return false;
    }
    // Listeners match on null-ness alone, the same rule hashCode uses.
    if ((mapClickListener_Listener == null) != (that.mapClickListener_Listener == null)) {
      return false;
    }
    if ((lyftClickListener_Listener == null) != (that.lyftClickListener_Listener == null)) {
      return false;
    }
    // Reached only when all eighteen fields and the base state match.
    return true;
  }

  @Override
  public void unbind(final MapWidgetView obj) {
    MapWidgetView object = (MapWidgetView) obj;
    // Releasing the view clears both listeners, so a view reused for another model holds no
    // reference to this model's callbacks; the data values stay on the view until the next bind
    // replaces them.
    object.setMapClickListener(null);
    object.setLyftClickListener(null);
  }

  @Override
  public String toString() {
    // Prints all eighteen fields in the order equals checks them, then appends EpoxyModel's own
    // toString; listeners print through their own toString, not as null or non-null.
    return "MapWidgetViewModel_{"
        + "data_Data=" + data_Data
        + ", carTransitTime_Data=" + carTransitTime_Data
        + ", transitTransitTime_Data=" + transitTransitTime_Data
        + ", walkingTransitTime_Data=" + walkingTransitTime_Data
        + ", hasPermission_Boolean=" + hasPermission_Boolean
        + ", settling_Boolean=" + settling_Boolean
        + ", colors_Colors=" + colors_Colors
        + ", lyftWidget_Lyft=" + lyftWidget_Lyft
        + ", loadedLyftData_Boolean=" + loadedLyftData_Boolean
        + ", lyftCostEstimate_LyftCostEstimate=" + lyftCostEstimate_LyftCostEstimate
        + ", lyftEta_LyftEta=" + lyftEta_LyftEta
        + ", location_LatLonLocation=" + location_LatLonLocation
        + ", hasNetwork_Boolean=" + hasNetwork_Boolean
        + ", widgetData_WidgetData=" + widgetData_WidgetData
        + ", currentSelection_TransitType=" + currentSelection_TransitType
        + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean
        + ", mapClickListener_Listener=" + mapClickListener_Listener
        + ", lyftClickListener_Listener=" + lyftClickListener_Listener
        + "}"
        + super.toString();
  }

  /**
   * Visibility callbacks only cast the view and do nothing else, so visibility changes have no
   * effect on this model.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState, final MapWidgetView obj) {
    MapWidgetView view = (MapWidgetView) obj;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MapWidgetView obj) {
    MapWidgetView view = (MapWidgetView) obj;
  }
}
