/*
 * Epoxy model for a headline row. It holds a headline string and a ViewTheme, creates an
 * EventTicketsHeadlineView in code through buildView and copies both values onto it in bind. After
 * binding, handlePostBind reads them back from the view and sets one props object built from the
 * headline and from the theme mapped to design-system text colors. equals and hashCode cover both
 * fields, so a change to either one makes Epoxy rebind, and the two-argument bind writes only the
 * fields that changed.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;
import com.galrotro.android.dayofevent.ui.view.shared.ViewThemeKt;
import com.galrotro.eventtickets.view.compose.EventTicketsHeadlineViewProps;

import java.util.BitSet;


public class EventTicketsHeadlineViewModel_ extends EpoxyModel<EventTicketsHeadlineView> implements GeneratedModel<EventTicketsHeadlineView>, EventTicketsHeadlineViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    public String headline_String;
    public ViewTheme viewTheme_ViewTheme;

    @Override
    public final void bind(EventTicketsHeadlineView eventTicketsHeadlineView) {
        // Both values are stored on the view first, because handlePostBind builds the view props
        // from what the view holds.
        eventTicketsHeadlineView.setHeadline(this.headline_String);
        eventTicketsHeadlineView.setViewTheme(this.viewTheme_ViewTheme);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        EventTicketsHeadlineView eventTicketsHeadlineView = new EventTicketsHeadlineView(viewGroup.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the headline spans the list and sizes its
        // height to its text.
        eventTicketsHeadlineView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return eventTicketsHeadlineView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The base Epoxy state, such as the id, must match before the headline and theme are
        // compared.
        if (!(obj instanceof EventTicketsHeadlineViewModel_) || !super.equals(obj)) {
            return false;
        }
        EventTicketsHeadlineViewModel_ eventTicketsHeadlineViewModel_ = (EventTicketsHeadlineViewModel_) obj;
        eventTicketsHeadlineViewModel_.getClass();
        String str = this.headline_String;
        if (str == null ? eventTicketsHeadlineViewModel_.headline_String != null : !str.equals(eventTicketsHeadlineViewModel_.headline_String)) {
            return false;
        }
        ViewTheme viewTheme = this.viewTheme_ViewTheme;
        ViewTheme viewTheme2 = eventTicketsHeadlineViewModel_.viewTheme_ViewTheme;
        // Two null themes count as equal to each other, but a null theme and a non-null theme do
        // not.
        return viewTheme != null ? viewTheme.equals(viewTheme2) : viewTheme2 == null;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // i is the total span count, so the headline takes a whole grid line.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // With both fields null, the result is super.hashCode() times 31 to the sixth power, since
        // the zero terms only advance the multiplier.
        int hashCode2 = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.headline_String;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        ViewTheme viewTheme = this.viewTheme_ViewTheme;
        return hashCode3 + (viewTheme != null ? viewTheme.hashCode() : 0);
    }

    @Override
    public final void handlePostBind(final EventTicketsHeadlineView obj, final int i) {
        EventTicketsHeadlineView eventTicketsHeadlineView = (EventTicketsHeadlineView) obj;
        // Runs after bind, so getHeadline and getViewTheme return this model's values. The theme
        // becomes text colors here rather than being stored on the model.
        eventTicketsHeadlineView.setProps(new EventTicketsHeadlineViewProps(eventTicketsHeadlineView.getHeadline(), ViewThemeKt.toDesignSystemTextColors(eventTicketsHeadlineView.getViewTheme())));
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeadlineView obj, final int i) {
        EventTicketsHeadlineView eventTicketsHeadlineView = (EventTicketsHeadlineView) obj;
    }

    public final void idAdditionalPassesHeader() {
        // Uses a fixed id, so two headline models that call this in one list would share an id.
        super.id("additional_passes_header");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EventTicketsHeadlineView obj) {
        EventTicketsHeadlineView eventTicketsHeadlineView = (EventTicketsHeadlineView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(final int i, final EventTicketsHeadlineView obj) {
        EventTicketsHeadlineView eventTicketsHeadlineView = (EventTicketsHeadlineView) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventTicketsHeadlineViewModel_{headline_String=");
        sb.append(this.headline_String);
        sb.append(", viewTheme_ViewTheme=");
        sb.append(this.viewTheme_ViewTheme);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Nothing is cleared on unbind. The view keeps its headline and theme until the next bind
     * overwrites them.
     */
    @Override
    public final void unbind(final EventTicketsHeadlineView obj) {
        EventTicketsHeadlineView eventTicketsHeadlineView = (EventTicketsHeadlineView) obj;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * With a previous model of another class, both setters run. Otherwise each setter runs only
     * when its value differs, and equal or both-null themes return early so that setViewTheme is
     * skipped.
     */
    @Override
    public final void bind(EventTicketsHeadlineView eventTicketsHeadlineView, EpoxyModel epoxyModel) {
        EventTicketsHeadlineView eventTicketsHeadlineView2 = eventTicketsHeadlineView;
        if (!(epoxyModel instanceof EventTicketsHeadlineViewModel_)) {
            eventTicketsHeadlineView2.setHeadline(this.headline_String);
            eventTicketsHeadlineView2.setViewTheme(this.viewTheme_ViewTheme);
        } else {
            EventTicketsHeadlineViewModel_ eventTicketsHeadlineViewModel_ = (EventTicketsHeadlineViewModel_) epoxyModel;
            String str = this.headline_String;
            if (str == null ? eventTicketsHeadlineViewModel_.headline_String != null : !str.equals(eventTicketsHeadlineViewModel_.headline_String)) {
                eventTicketsHeadlineView2.setHeadline(this.headline_String);
            }
            ViewTheme viewTheme = this.viewTheme_ViewTheme;
            ViewTheme viewTheme2 = eventTicketsHeadlineViewModel_.viewTheme_ViewTheme;
            if (viewTheme != null) {
                if (viewTheme.equals(viewTheme2)) {
                    return;
                }
            } else if (viewTheme2 == null) {
                return;
            }
            eventTicketsHeadlineView2.setViewTheme(this.viewTheme_ViewTheme);
        }
    }
}
