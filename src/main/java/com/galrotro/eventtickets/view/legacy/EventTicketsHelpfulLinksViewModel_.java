/*
 * Binds an EventTicketsHelpfulLinksView in an Epoxy list from three properties: a list of actions,
 * a passes action and a Colors value. Epoxy builds the view in code; bind then sets all three or,
 * given a previous model of this class, only those whose equals reports a change. handlePostBind
 * reads the values back from the view, turns the icon foreground color into a Compose Color when
 * it parses, and hands one EventTicketsHelpfulLinksViewProps to the view. equals and hashCode
 * compare the same three properties by value, alongside the superclass state, so diffing and the
 * partial bind agree on what counts as a change.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps;
import com.galrotro.java.util.ColorUtilsKt;

import java.util.BitSet;
import java.util.List;

public class EventTicketsHelpfulLinksViewModel_ extends EpoxyModel<EventTicketsHelpfulLinksView> implements GeneratedModel<EventTicketsHelpfulLinksView>, EventTicketsHelpfulLinksViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    /**
     * Defaults to null; a null value is passed through to the view and into the props unchanged.
     */
    public EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction passesAction_EventTicketsHelpfulLinksAction=null;
    /**
     * Held as Object and cast to List only when handed to the view, so it must hold a List or null
     * by the time bind runs.
     */
    public Object actions_List;
    public Colors colors_Colors;

    @Override
    public final void bind(EventTicketsHelpfulLinksView o, EpoxyModel<?> previousModel) {
        EventTicketsHelpfulLinksView view = (EventTicketsHelpfulLinksView) o;
        // With no previous model of this class there is nothing to diff against, so the full bind
        // sets every property.
        if (!(previousModel instanceof EventTicketsHelpfulLinksViewModel_)) {
            bind(view);
            return;
        }

        EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) previousModel;
        // All three properties, the passes action included, are compared by value with equals; two
        // nulls count as unchanged.
        if ((actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null)) {
            view.setActions((List) actions_List);
        }
        if ((passesAction_EventTicketsHelpfulLinksAction != null ? !passesAction_EventTicketsHelpfulLinksAction.equals(that.passesAction_EventTicketsHelpfulLinksAction) : that.passesAction_EventTicketsHelpfulLinksAction != null)) {
            view.setPassesAction(passesAction_EventTicketsHelpfulLinksAction);
        }
        if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
            view.setColors(colors_Colors);
        }
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EventTicketsHelpfulLinksView view = new EventTicketsHelpfulLinksView(parent.getContext());
        // Full width and wrap-content height; MarginLayoutParams lets the parent apply margins to
        // the row.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void bind(EventTicketsHelpfulLinksView o) {
        EventTicketsHelpfulLinksView view = (EventTicketsHelpfulLinksView) o;
        // Sets actions, then passes action, then colors, the same order the partial bind checks
        // them.
        view.setActions((List) actions_List);
        view.setPassesAction(passesAction_EventTicketsHelpfulLinksAction);
        view.setColors(colors_Colors);
    }

    /**
     * Nothing is cleared here, so the view keeps its last actions, passes action and colors until
     * the next bind.
     */
    @Override
    public final void unbind(EventTicketsHelpfulLinksView o) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EventTicketsHelpfulLinksView o) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsHelpfulLinksView o) {
    }

    @Override
    public final String toString() {
        return "EventTicketsHelpfulLinksViewModel_{" +
            "actions_List=" + actions_List +
            ", passesAction_EventTicketsHelpfulLinksAction=" + passesAction_EventTicketsHelpfulLinksAction +
            ", colors_Colors=" + colors_Colors +
            "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventTicketsHelpfulLinksViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) o;
        if ((actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null)) {
            return false;
        }
        if ((passesAction_EventTicketsHelpfulLinksAction != null ? !passesAction_EventTicketsHelpfulLinksAction.equals(that.passesAction_EventTicketsHelpfulLinksAction) : that.passesAction_EventTicketsHelpfulLinksAction != null)) {
            return false;
        }
        if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each of the first two properties is added and then multiplied by 31, and the colors hash
        // is added last, so the same values in a different property give a different result.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (actions_List != null ? actions_List.hashCode() : 0));
        result = 31 * (result + (passesAction_EventTicketsHelpfulLinksAction != null ? passesAction_EventTicketsHelpfulLinksAction.hashCode() : 0));
        result = result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so no layout resource exists and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item spans every column, filling a full row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    public final void id$14() {
        // Fixed string id: every model set up this way gets the same id and is diffed as the same
        // item.
        super.id("helpful_links");
    }

    @Override
    public final void handlePostBind(EventTicketsHelpfulLinksView o, int position) {
        EventTicketsHelpfulLinksView view = (EventTicketsHelpfulLinksView) o;
        // Props are built from the view's own fields, not this model's, so they reflect whatever
        // bind left there, including values the partial bind skipped because they had not changed.
        EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction passesAction = view.passesAction;
        List<EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction> actions = view.getActions();
        // Icon tint is only applied when the configured color can be parsed.
        Number iconColor = ColorUtilsKt.toColorIntOrNull(view.getColors().getIconForeground());
        Color color;
        if (iconColor != null) {
            // ColorKt.Color turns the parsed int into a Compose color value, which is then wrapped
            // in a Color object so a missing color can be passed as null.
            color = new Color(ColorKt.Color(iconColor.intValue()));
        } else {
            color = null;
        }
        // A new props object is handed to the view after every bind, even when the partial bind
        // changed nothing.
        view.setProps(new EventTicketsHelpfulLinksViewProps(passesAction, actions, color));
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EventTicketsHelpfulLinksView o, int position) {
    }

}
