/*
 * Epoxy model that builds a GenericWidgetView in code and pushes three properties into it: a
 * nested model list, a WidgetData value and a bottom-margin flag. Epoxy calls buildView, then one
 * of the bind methods, then handlePostBind, which hands the view's models to the view's own
 * epoxyController. equals and hashCode cover the same three properties plus the base model's
 * state, so an unchanged model compares equal.
 */
package com.galrotro.android.dayofevent.widgets;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;
import java.util.List;

public class GenericWidgetViewModel_ extends EpoxyModel<GenericWidgetView> implements GeneratedModel<GenericWidgetView>, GenericWidgetViewModelBuilder {
    public final BitSet
    assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    /**
     * Public and mutable; whatever these hold at bind time reaches the view, nulls included.
     */
    public List models_List;
    public WidgetData widgetData_WidgetData;
    /**
     * Defaults to false, so a model that never sets it passes false to setShouldSetBottomMargin.
     */
    public boolean shouldSetBottomMargin_Boolean = false;

    /**
     * Diff bind: only properties that differ from the previously bound model are pushed, and a
     * previous model of another type gets all three. Example: same list and data, margin false
     * before and true now, so only setShouldSetBottomMargin(true) runs.
     */
    @Override
    public final void bind(final GenericWidgetView object, final EpoxyModel<?> model) {
        GenericWidgetView view = (GenericWidgetView)
        object;
        if (!(model instanceof GenericWidgetViewModel_)) {
            view.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
            view.setModels(models_List);
            view.setWidgetData(widgetData_WidgetData);
            return;
        }
        GenericWidgetViewModel_ that = (GenericWidgetViewModel_) model;
        boolean shouldSetBottomMarginBoolCurrent = shouldSetBottomMargin_Boolean;
        if (shouldSetBottomMarginBoolCurrent != that.shouldSetBottomMargin_Boolean) {
            view.setShouldSetBottomMargin(shouldSetBottomMarginBoolCurrent);
        }
        // Null-safe inequality: two nulls count as equal and skip the call; null against a list,
        // or unequal lists, sets it.
        if (((models_List != null) ? !models_List.equals(that.models_List)
        : (that.models_List != null))) {
            view.setModels(models_List);
        }
        if (((widgetData_WidgetData != null) ? !widgetData_WidgetData.equals(that.widgetData_WidgetData)
        : (that.widgetData_WidgetData != null))) {
            view.setWidgetData(widgetData_WidgetData);
        }
    }

    @Override
    public final void bind(final GenericWidgetView object) {
        GenericWidgetView view = (GenericWidgetView)
        object;
        view.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
        view.setModels(models_List);
        view.setWidgetData(widgetData_WidgetData);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        GenericWidgetView view = new GenericWidgetView(parent.getContext());
        // MarginLayoutParams, so margins can be set on the view; it spans the parent's width and
        // wraps its content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Each id overload forwards to the base model and returns this, so calls can be chained.
     */
    @SuppressWarnings({
            "unchecked",
            "deprecation",
            "rawtypes"
    })
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @SuppressWarnings({
            "unchecked",
            "deprecation",
            "rawtypes"
    })
    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @SuppressWarnings({
            "unchecked",
            "deprecation",
            "rawtypes"
    })
    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final GenericWidgetView object, final int position) {
        GenericWidgetView view = (GenericWidgetView)
        object;
    }

    /**
     * Runs after bind, so the nested controller receives the list the view reports once setModels
     * has run.
     */
    @Override
    public final void handlePostBind(final GenericWidgetView object, final int position) {
        GenericWidgetView view = (GenericWidgetView)
        object;
        {
            view.epoxyController.setModels(view.getModels());
        }

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GenericWidgetViewModel_)) {
            return false;
        }
        // The base comparison covers state kept in EpoxyModel such as the id, so models with
        // different ids differ even when all three properties match.
        if (!super.equals(o)) {
            return false;
        }
        GenericWidgetViewModel_ that = (GenericWidgetViewModel_) o;
        if (((models_List != null) ? !models_List.equals(that.models_List)
        : (that.models_List != null))) {
            return false;
        }
        if (((widgetData_WidgetData != null) ? !widgetData_WidgetData.equals(that.widgetData_WidgetData)
        : (that.widgetData_WidgetData != null))) {
            return false;
        }
        if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Four zero terms amount to multiplying by 31 four times: a base hash of 1 becomes 923521,
        // and larger values wrap in int arithmetic.
        result = ((((((((result * 31)+ 0)* 31)+ 0)* 31)+ 0)* 31)+ 0);
        // Mixes in the same fields equals compares, null counting as 0, so equal models hash
        // alike.
        result = ((((result * 31)+ ((models_List != null) ? models_List.hashCode() : 0))* 31)+ ((widgetData_WidgetData != null) ? widgetData_WidgetData.hashCode() : 0));
        result = ((result * 31)+ (shouldSetBottomMargin_Boolean ? 1 : 0));
        return result;
    }

    /**
     * Returning the total span count makes the widget fill a whole row in a grid.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * The id joins the fixed prefix "widget" with the given parts, so equal parts give equal ids.
     */
    public final void idWidget(CharSequence... idParts) {
        super.id("widget", idParts);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, final GenericWidgetView object) {
        GenericWidgetView view = (GenericWidgetView)
        object;
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final GenericWidgetView object) {
        GenericWidgetView view = (GenericWidgetView)
        object;
    }

    @Override
    public final String toString() {
        return "GenericWidgetViewModel_{models_List=" + models_List + ", widgetData_WidgetData=" + widgetData_WidgetData
                + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean + "}" + super.toString();
    }

    @Override
    public final void unbind(final GenericWidgetView object) {
        GenericWidgetView view = (GenericWidgetView)
        object;
    }

    /**
     * The view is created in buildView, so there is no layout resource and any call throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
