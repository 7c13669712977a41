/*
 * Epoxy model that holds the six values of the event-tickets notice (display type, event id,
 * badge, title, body and button text) and copies them onto an EventTicketsNoticeView that it
 * builds in code. Epoxy creates the view through buildView and then calls one of the two bind
 * methods. After that it calls handlePostBind, which reads the bound text back from the view and
 * passes it on as one Props object. equals and hashCode cover all six values plus the base model
 * state, so the list differ rebinds the notice only when one of them changes.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType;

import java.util.BitSet;

public class EventTicketsNoticeViewModel_ extends EpoxyModel<EventTicketsNoticeView> implements GeneratedModel<EventTicketsNoticeView>, EventTicketsNoticeViewModelBuilder {
    /**
     * Created with room for six flags, one for each data field below.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
    public TsmEnumGooglewalletDisplayType displayType_TsmEnumGooglewalletDisplayType;
    public String eventId_String;
    public String badgeText_String;
    public String contentTitle_String;
    public String contentBody_String;
    public String buttonText_String;

    /**
     * Gives the model the fixed key "event_tickets_notice" as its id, so that across list rebuilds
     * the differ matches this notice to its earlier instance and rebinds it rather than replacing
     * it.
     */
    public final void idEventTicketsNotice() {
        super.id("event_tickets_notice");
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
    public final EpoxyModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public final void handlePreBind(final int position, final Object object) {
        // no op
    }

    @Override
    public final void handlePostBind(final EventTicketsNoticeView object, final int position) {
        EventTicketsNoticeView view = (EventTicketsNoticeView) object;
        // Runs after bind, so the getters return the text values the setters have just pushed. The
        // values are repackaged, together with two callbacks built from the view with the
        // selectors 0 and 1, into a single Props object.
        view.setProps(
                new EventTicketsNoticeView.Props(
                    view.getBadgeText(),
                    view.getContentTitle(),
                    view.getContentBody(),
                    view.getButtonText(),
                    new EventTicketsNoticeView$$ExternalSyntheticLambda0(view, 0),
                    new EventTicketsNoticeView$$ExternalSyntheticLambda0(view, 1)
                )
        );
    }

    @Override
    public final void bind(EventTicketsNoticeView object) {
        // Full bind, used on a first bind or when the previous model is of another class. It
        // pushes all six values, including nulls.
        object.setDisplayType(displayType_TsmEnumGooglewalletDisplayType);
        object.setBadgeText(badgeText_String);
        object.setEventId(eventId_String);
        object.setContentTitle(contentTitle_String);
        object.setButtonText(buttonText_String);
        object.setContentBody(contentBody_String);
    }

    @Override
    public final void bind(final EventTicketsNoticeView o, final EpoxyModel<?> previousModel) {
        EventTicketsNoticeView object = (EventTicketsNoticeView) o;
        // A previous model of another class gives nothing to diff against, so the code falls back
        // to the full bind.
        if (!(previousModel instanceof EventTicketsNoticeViewModel_)) {
            bind(object);
            return;
        }
        EventTicketsNoticeViewModel_ that = (EventTicketsNoticeViewModel_) previousModel;
        // Each field is pushed only when a null-safe equals finds a difference. "New" against
        // "New" skips the setter, null against "New" calls it with "New", and null against null
        // skips it.
        if ((displayType_TsmEnumGooglewalletDisplayType != null ? !displayType_TsmEnumGooglewalletDisplayType.equals(that.displayType_TsmEnumGooglewalletDisplayType) : that.displayType_TsmEnumGooglewalletDisplayType != null)) {
            object.setDisplayType(displayType_TsmEnumGooglewalletDisplayType);
        }
        if ((badgeText_String != null ? !badgeText_String.equals(that.badgeText_String) : that.badgeText_String != null)) {
            object.setBadgeText(badgeText_String);
        }
        if ((eventId_String != null ? !eventId_String.equals(that.eventId_String) : that.eventId_String != null)) {
            object.setEventId(eventId_String);
        }
        if ((contentTitle_String != null ? !contentTitle_String.equals(that.contentTitle_String) : that.contentTitle_String != null)) {
            object.setContentTitle(contentTitle_String);
        }
        if ((buttonText_String != null ? !buttonText_String.equals(that.buttonText_String) : that.buttonText_String != null)) {
            object.setButtonText(buttonText_String);
        }
        if ((contentBody_String != null ? !contentBody_String.equals(that.contentBody_String) : that.contentBody_String != null)) {
            object.setContentBody(contentBody_String);
        }
    }

    @Override
    public final void unbind(final EventTicketsNoticeView object) {
    }

    @Override
    public final int getDefaultLayout() {
        // Views of this model come only from buildView, so asking for a layout resource throws on
        // every call.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the notice fill a full row in a grid, for example 2
        // of 2 columns.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EventTicketsNoticeView v = new EventTicketsNoticeView(parent.getContext());
        // Width matches the parent and height wraps the content; margin params let the parent
        // apply margins to the view.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsNoticeView object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsNoticeView object) {
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof EventTicketsNoticeViewModel_)) return false;
        // Base state such as the id must also match before the six fields are compared.
        if(!super.equals(o)) return false;
        EventTicketsNoticeViewModel_ that = (EventTicketsNoticeViewModel_) o;
        if ((displayType_TsmEnumGooglewalletDisplayType != null ? !displayType_TsmEnumGooglewalletDisplayType.equals(that.displayType_TsmEnumGooglewalletDisplayType) : that.displayType_TsmEnumGooglewalletDisplayType != null)) return false;
        if ((eventId_String != null ? !eventId_String.equals(that.eventId_String) : that.eventId_String != null)) return false;
        if ((badgeText_String != null ? !badgeText_String.equals(that.badgeText_String) : that.badgeText_String != null)) return false;
        if ((contentTitle_String != null ? !contentTitle_String.equals(that.contentTitle_String) : that.contentTitle_String != null)) return false;
        if ((contentBody_String != null ? !contentBody_String.equals(that.contentBody_String) : that.contentBody_String != null)) return false;
        if ((buttonText_String != null ? !buttonText_String.equals(that.buttonText_String) : that.buttonText_String != null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash times a fixed multiplier, then folds in each field as
        // 31*(result+hash); the last field is added without the multiply, and a null field counts
        // as 0. With a base hash of 0 and only buttonText "a" set, every step stays 0 and the
        // result is 97.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (displayType_TsmEnumGooglewalletDisplayType != null ? displayType_TsmEnumGooglewalletDisplayType.hashCode() : 0));
        result = 31 * (result + (eventId_String != null ? eventId_String.hashCode() : 0));
        result = 31 * (result + (badgeText_String != null ? badgeText_String.hashCode() : 0));
        result = 31 * (result + (contentTitle_String != null ? contentTitle_String.hashCode() : 0));
        result = 31 * (result + (contentBody_String != null ? contentBody_String.hashCode() : 0));
        result = result + (buttonText_String != null ? buttonText_String.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints all six values, followed by the base model's own string.
        return "EventTicketsNoticeViewModel_{" +
                "displayType_TsmEnumGooglewalletDisplayType=" + displayType_TsmEnumGooglewalletDisplayType +
                ", eventId_String=" + eventId_String +
                ", badgeText_String=" + badgeText_String +
                ", contentTitle_String=" + contentTitle_String +
                ", contentBody_String=" + contentBody_String +
                ", buttonText_String=" + buttonText_String +
                "}" + super.toString();
    }
}
