/*
 * Carries five notice attributes (badge text, event id, content title, content body and button
 * text) from the model into an EventTicketsNoticeView in an Epoxy list. bind pushes each attribute
 * through its own setter and skips any that equal the previous model's value. handlePostBind then
 * reads four of them back from the view into a Props object, together with an
 * EventTicketsNoticeViewAfterPropsSet built on the view, and passes it to setProps. equals,
 * hashCode and toString cover all five fields on top of the base model state.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;


public class EventTicketsNoticeViewModel_ extends EpoxyModel<EventTicketsNoticeView> implements GeneratedModel<EventTicketsNoticeView>, EventTicketsNoticeViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
    public String badgeText_String;
    /**
     * Defaults to 0 and, unlike the text fields, can never be null, so equals and the diff-bind
     * compare it with != alone.
     */
    public long eventId_Long = 0L;
    public String contentTitle_String;
    public String contentBody_String;
    public String buttonText_String;

    @Override
    public final void handlePostBind(EventTicketsNoticeView object, int position) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
        view.setProps(new EventTicketsNoticeView.Props(view.getBadgeText(), view.getContentTitle(),
                view.getContentBody(), view.getButtonText(), new EventTicketsNoticeViewAfterPropsSet(view)));
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsNoticeView object, final int position) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
    }

    @Override
    public final void bind(EventTicketsNoticeView object, EpoxyModel<?> previousModel) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
        // With no comparable previous model, every setter runs. Content body is set after button
        // text, the same order as in bind(view).
        if (!(previousModel instanceof EventTicketsNoticeViewModel_)) {
            view.setBadgeText(badgeText_String);
            view.setEventId(eventId_Long);
            view.setContentTitle(contentTitle_String);
            view.setButtonText(buttonText_String);
            view.setContentBody(contentBody_String);
            return;
        }
        EventTicketsNoticeViewModel_ that = (EventTicketsNoticeViewModel_) previousModel;
        // Each field is compared on its own with a null-safe equals, so only the setters for
        // changed values run; for example, a new title alone calls setContentTitle and nothing
        // else.
        if ((badgeText_String != null ? !badgeText_String.equals(that.badgeText_String) : that.badgeText_String != null)) {
            view.setBadgeText(badgeText_String);
        }
        if (eventId_Long != that.eventId_Long) {
            view.setEventId(eventId_Long);
        }
        if ((contentTitle_String != null ? !contentTitle_String.equals(that.contentTitle_String) : that.contentTitle_String != null)) {
            view.setContentTitle(contentTitle_String);
        }
        if ((buttonText_String != null ? !buttonText_String.equals(that.buttonText_String) : that.buttonText_String != null)) {
            view.setButtonText(buttonText_String);
        }
        if ((contentBody_String != null ? !contentBody_String.equals(that.contentBody_String) : that.contentBody_String != null)) {
            view.setContentBody(contentBody_String);
        }
    }

    @Override
    public final void bind(EventTicketsNoticeView object) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
        view.setBadgeText(badgeText_String);
        view.setEventId(eventId_Long);
        view.setContentTitle(contentTitle_String);
        view.setButtonText(buttonText_String);
        view.setContentBody(contentBody_String);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Creates the notice view in code from the parent's context, full parent width and
        // wrap-content height.
        EventTicketsNoticeView v = new EventTicketsNoticeView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void unbind(EventTicketsNoticeView object) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
    }

    /**
     * @see #getViewType()
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EventTicketsNoticeView object) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EventTicketsNoticeView object) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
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

    /**
     * Gives each instance that calls this the same fixed key, so the notice keeps one id across
     * rebuilds.
     */
    public final void idDefault() {
        super.id("event_tickets_notice");
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        // The primitive event id is compared before the four null-safe string checks, so a
        // differing id returns false without touching the strings.
        if (this == o) return true;
        if (!(o instanceof EventTicketsNoticeViewModel_)) return false;
        if (!super.equals(o)) return false;
        EventTicketsNoticeViewModel_ that = (EventTicketsNoticeViewModel_) o;
        if (eventId_Long != that.eventId_Long) return false;
        if ((badgeText_String != null ? !badgeText_String.equals(that.badgeText_String) : that.badgeText_String != null)) {
            return false;
        }
        if ((contentTitle_String != null ? !contentTitle_String.equals(that.contentTitle_String) : that.contentTitle_String != null)) {
            return false;
        }
        if ((contentBody_String != null ? !contentBody_String.equals(that.contentBody_String) : that.contentBody_String != null)) {
            return false;
        }
        if ((buttonText_String != null ? !buttonText_String.equals(that.buttonText_String) : that.buttonText_String != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 31^5 across the zero slots, then the long id is folded
        // into an int by xoring its upper and lower 32 bits. For example, eventId 4294967297 (2^32
        // + 1) folds to 1 ^ 1 = 0.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (int) (eventId_Long ^ (eventId_Long >>> 32));
        // Each string is then added after one more factor of 31, with 0 for null, so swapping two
        // fields' values changes the result.
        result = 31 * result + (badgeText_String != null ? badgeText_String.hashCode() : 0);
        result = 31 * result + (contentTitle_String != null ? contentTitle_String.hashCode() : 0);
        result = 31 * result + (contentBody_String != null ? contentBody_String.hashCode() : 0);
        result = 31 * result + (buttonText_String != null ? buttonText_String.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EventTicketsNoticeViewModel_{" +
                "eventId_Long=" + eventId_Long +
                ", badgeText_String=" + badgeText_String +
                ", contentTitle_String=" + contentTitle_String +
                ", contentBody_String=" + contentBody_String +
                ", buttonText_String=" + buttonText_String +
                "}" + super.toString();
    }
}
