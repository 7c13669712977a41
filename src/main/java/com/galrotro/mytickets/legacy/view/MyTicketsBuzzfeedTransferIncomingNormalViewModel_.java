/*
 * Epoxy model that creates a MyTicketsBuzzfeedTransferIncomingNormalView in code and pushes a list
 * of incoming-transfer properties into it: the content data, view state, accept and decline lists,
 * acknowledgement maps, an error flag and two listeners. A full bind sets every property, while
 * the bind that receives the previously bound model calls a setter only for values that differ
 * from that model. After either bind, handlePostBind tells the view to apply the new props, and
 * unbind clears both listeners when the view is released. Equality and hashing use the same
 * values, so the list can tell when a row has really changed.
 */
package com.galrotro.mytickets.legacy.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming;
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer$InternalTransformer$1$getModel$1;
import com.galrotro.mytickets.view.MyTicketsEpoxyTransformerListener;

import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyTicketsBuzzfeedTransferIncomingNormalViewModel_ extends EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView> implements GeneratedModel<MyTicketsBuzzfeedTransferIncomingNormalView>, MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder {
    /**
     * The collection fields are raw types and may be null; equals, hashCode and both binds treat
     * two nulls as equal and null versus non-null as a change.
     */
    public Map acknowledgementStates_Map;
    public MyTicketsBuzzfeedContentTransferIncoming data_MyTicketsBuzzfeedContentTransferIncoming;
    public LinkedHashMap enableAccept_Map;
    public List pendingAccepts_List;
    public List pendingDeclines_List;
    public MyTicketsBuzzfeedTransferIncomingNormalView.State state_State;
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
    /**
     * Starts false, so a model that never sets it binds with acknowledgement errors hidden.
     */
    public boolean showAcknowledgementErrors_Boolean = false;
    /**
     * Both listeners start null; equals, hashCode and the diffing bind look only at whether they
     * are set, not at which instance they hold.
     */
    public MyTicketsEpoxyTransformerListener listener_Listener = null;
    public MyTicketsEpoxyTransformer$InternalTransformer$1$getModel$1 acknowledgementsListener_Listener = null;

    // Binds against a previously bound model, pushing only the properties that changed.
    @Override
    public final void bind(final MyTicketsBuzzfeedTransferIncomingNormalView object, final EpoxyModel<?> epoxyModel) {
        // Each block below uses the same test: push the value when exactly one side is null, or
        // when both are non-null and equals says they differ. For example, an old enableAccept map
        // {a=true} and a new equal map cause no call, while an old empty map and a new null map
        // call setEnableAccept(null).
        MyTicketsBuzzfeedTransferIncomingNormalView myTicketsBuzzfeedTransferIncomingNormalView = (MyTicketsBuzzfeedTransferIncomingNormalView) object;
        // When the earlier model is of another class there is nothing to compare with, so every
        // property is pushed through the full bind.
        if (!(epoxyModel instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) {
            bind(myTicketsBuzzfeedTransferIncomingNormalView);
            return;
        }
        MyTicketsBuzzfeedTransferIncomingNormalViewModel_ myTicketsBuzzfeedTransferIncomingNormalViewModel_ = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) epoxyModel;
        Map map = this.enableAccept_Map;
        if ((map == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.enableAccept_Map == null) || (map != null && !map.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.enableAccept_Map))) {
            myTicketsBuzzfeedTransferIncomingNormalView.setEnableAccept(this.enableAccept_Map);
        }
        MyTicketsBuzzfeedContentTransferIncoming myTicketsBuzzfeedContentTransferIncoming = this.data_MyTicketsBuzzfeedContentTransferIncoming;
        if ((myTicketsBuzzfeedContentTransferIncoming == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.data_MyTicketsBuzzfeedContentTransferIncoming == null) || (myTicketsBuzzfeedContentTransferIncoming != null && !myTicketsBuzzfeedContentTransferIncoming.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.data_MyTicketsBuzzfeedContentTransferIncoming))) {
            myTicketsBuzzfeedTransferIncomingNormalView.setData(this.data_MyTicketsBuzzfeedContentTransferIncoming);
        }
        boolean z = this.showAcknowledgementErrors_Boolean;
        if (z != myTicketsBuzzfeedTransferIncomingNormalViewModel_.showAcknowledgementErrors_Boolean) {
            myTicketsBuzzfeedTransferIncomingNormalView.setShowAcknowledgementErrors(z);
        }
        List list = this.pendingDeclines_List;
        if ((list == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingDeclines_List == null) || (list != null && !list.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingDeclines_List))) {
            myTicketsBuzzfeedTransferIncomingNormalView.setPendingDeclines(this.pendingDeclines_List);
        }
        MyTicketsBuzzfeedTransferIncomingNormalView.State state = this.state_State;
        if ((state == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.state_State == null) || (state != null && !state.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.state_State))) {
            myTicketsBuzzfeedTransferIncomingNormalView.setState(this.state_State);
        }
        // A listener is pushed only when it appears or disappears; if both models hold a listener,
        // the view keeps the one it already has.
        if ((this.listener_Listener == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.listener_Listener == null)) {
            myTicketsBuzzfeedTransferIncomingNormalView.setListener(this.listener_Listener);
        }
        List list2 = this.pendingAccepts_List;
        if ((list2 == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingAccepts_List == null) || (list2 != null && !list2.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingAccepts_List))) {
            myTicketsBuzzfeedTransferIncomingNormalView.setPendingAccepts(this.pendingAccepts_List);
        }
        Map map2 = this.acknowledgementStates_Map;
        if ((map2 == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.acknowledgementStates_Map == null) || (map2 != null && !map2.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.acknowledgementStates_Map))) {
            myTicketsBuzzfeedTransferIncomingNormalView.setAcknowledgementStates(this.acknowledgementStates_Map);
        }
        if ((this.acknowledgementsListener_Listener == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.acknowledgementsListener_Listener == null)) {
            myTicketsBuzzfeedTransferIncomingNormalView.setAcknowledgementsListener(this.acknowledgementsListener_Listener);
        }
    }

    /**
     * The id overloads pass through to the base model and return this, so calls can be chained in
     * the builder style.
     */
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
        super.id("footer", charSequenceArr);
        return this;
    }

    @Override
    public final void bind(MyTicketsBuzzfeedTransferIncomingNormalView myTicketsBuzzfeedTransferIncomingNormalView) {
        // Sets every property whether or not it changed, and always clears the acknowledgements
        // error to null, because this model has no field for it.
        myTicketsBuzzfeedTransferIncomingNormalView.setEnableAccept(this.enableAccept_Map);
        myTicketsBuzzfeedTransferIncomingNormalView.setData(this.data_MyTicketsBuzzfeedContentTransferIncoming);
        myTicketsBuzzfeedTransferIncomingNormalView.setShowAcknowledgementErrors(this.showAcknowledgementErrors_Boolean);
        myTicketsBuzzfeedTransferIncomingNormalView.setPendingDeclines(this.pendingDeclines_List);
        myTicketsBuzzfeedTransferIncomingNormalView.setState(this.state_State);
        myTicketsBuzzfeedTransferIncomingNormalView.setListener(this.listener_Listener);
        myTicketsBuzzfeedTransferIncomingNormalView.setPendingAccepts(this.pendingAccepts_List);
        myTicketsBuzzfeedTransferIncomingNormalView.setAcknowledgementsError(null);
        myTicketsBuzzfeedTransferIncomingNormalView.setAcknowledgementStates(this.acknowledgementStates_Map);
        myTicketsBuzzfeedTransferIncomingNormalView.setAcknowledgementsListener(this.acknowledgementsListener_Listener);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // Built in code rather than inflated; -1 and -2 are the platform's MATCH_PARENT width and
        // WRAP_CONTENT height.
        View myTicketsBuzzfeedTransferIncomingNormalView = new MyTicketsBuzzfeedTransferIncomingNormalView(viewGroup.getContext());
        myTicketsBuzzfeedTransferIncomingNormalView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return myTicketsBuzzfeedTransferIncomingNormalView;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The base comparison runs first, so models that differ in base state such as their id are
        // never equal, whatever their own fields hold.
        if (!(o instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_) || !super.equals(o)) {
            return false;
        }
        MyTicketsBuzzfeedTransferIncomingNormalViewModel_ myTicketsBuzzfeedTransferIncomingNormalViewModel_ = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) o;
        MyTicketsBuzzfeedContentTransferIncoming myTicketsBuzzfeedContentTransferIncoming = this.data_MyTicketsBuzzfeedContentTransferIncoming;
        // Every nullable field uses the same check: when this side is null the other must also be
        // null; otherwise this value's equals must accept the other value.
        if (myTicketsBuzzfeedContentTransferIncoming != null ? !myTicketsBuzzfeedContentTransferIncoming.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.data_MyTicketsBuzzfeedContentTransferIncoming) : myTicketsBuzzfeedTransferIncomingNormalViewModel_.data_MyTicketsBuzzfeedContentTransferIncoming != null) {
            return false;
        }
        Map map = this.acknowledgementStates_Map;
        if (map != null ? !map.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.acknowledgementStates_Map) : myTicketsBuzzfeedTransferIncomingNormalViewModel_.acknowledgementStates_Map != null) {
            return false;
        }
        if (this.showAcknowledgementErrors_Boolean != myTicketsBuzzfeedTransferIncomingNormalViewModel_.showAcknowledgementErrors_Boolean) {
            return false;
        }
        Map map2 = this.enableAccept_Map;
        if (map2 != null ? !map2.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.enableAccept_Map) : myTicketsBuzzfeedTransferIncomingNormalViewModel_.enableAccept_Map != null) {
            return false;
        }
        List list = this.pendingAccepts_List;
        if (list != null ? !list.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingAccepts_List) : myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingAccepts_List != null) {
            return false;
        }
        List list2 = this.pendingDeclines_List;
        if (list2 != null ? !list2.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingDeclines_List) : myTicketsBuzzfeedTransferIncomingNormalViewModel_.pendingDeclines_List != null) {
            return false;
        }
        MyTicketsBuzzfeedTransferIncomingNormalView.State state = this.state_State;
        if (state != null ? !state.equals(myTicketsBuzzfeedTransferIncomingNormalViewModel_.state_State) : myTicketsBuzzfeedTransferIncomingNormalViewModel_.state_State != null) {
            return false;
        }
        // Listeners are compared by presence only.
        if ((this.listener_Listener == null) != (myTicketsBuzzfeedTransferIncomingNormalViewModel_.listener_Listener == null)) {
            return false;
        }
        return (this.acknowledgementsListener_Listener == null) == (myTicketsBuzzfeedTransferIncomingNormalViewModel_.acknowledgementsListener_Listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // Always throws, since the view comes from buildView and no layout resource backs this
        // model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the span count it receives, so the row takes the full span of a grid layout.
        return i;
    }

    @Override
    public final int getViewType() {
        // A fixed 0 stands in for a layout id, because this model has no layout resource to derive
        // one from.
        return 0;
    }

    /**
     * Runs after the property setters, so the view can react once to the whole new set of props
     * instead of once per setter.
     */
    @Override
    public final void handlePostBind(final MyTicketsBuzzfeedTransferIncomingNormalView object, final int i) {
        ((MyTicketsBuzzfeedTransferIncomingNormalView) object).onPropsChanged();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedTransferIncomingNormalView object, int i) {
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, in the same order, so models that are equal
        // always hash equally; int overflow just wraps. Each listener adds 1 when set and 0 when
        // null, in line with the presence-only comparison in equals.
        int hashCode = super.hashCode() * 28629151;
        MyTicketsBuzzfeedContentTransferIncoming myTicketsBuzzfeedContentTransferIncoming = this.data_MyTicketsBuzzfeedContentTransferIncoming;
        int hashCode2 = (hashCode + (myTicketsBuzzfeedContentTransferIncoming != null ? myTicketsBuzzfeedContentTransferIncoming.hashCode() : 0)) * 31;
        Map map = this.acknowledgementStates_Map;
        int hashCode3 = (((hashCode2 + (map != null ? map.hashCode() : 0)) * 31) + (this.showAcknowledgementErrors_Boolean ? 1 : 0)) * 31;
        Map map2 = this.enableAccept_Map;
        int hashCode4 = (hashCode3 + (map2 != null ? map2.hashCode() : 0)) * 31;
        List list = this.pendingAccepts_List;
        int hashCode5 = (((hashCode4 + (list != null ? list.hashCode() : 0)) * 31) + (this.pendingDeclines_List != null ? this.pendingDeclines_List.hashCode() : 0)) * 961;
        MyTicketsBuzzfeedTransferIncomingNormalView.State state = this.state_State;
        return ((((hashCode5 + (state != null ? state.hashCode() : 0)) * 31) + (this.listener_Listener != null ? 1 : 0)) * 31) + (this.acknowledgementsListener_Listener != null ? 1 : 0);
    }

    /**
     * Gives the model a string id through the base id method; unlike the id overloads, it returns
     * nothing, so it cannot be chained.
     */
    public final void assignId(String s) {
        super.id(s);
    }

    /**
     * Both visibility callbacks are empty, so visibility events leave this model and its view
     * unchanged.
     */
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, MyTicketsBuzzfeedTransferIncomingNormalView object) {
    }

    @Override
    public final void onVisibilityStateChanged(final int i, final MyTicketsBuzzfeedTransferIncomingNormalView object) {
    }

    @Override
    public final String toString() {
        // Prints each bound property and then the base model's text; the acknowledgements error
        // always shows as null, matching the null that bind passes to the view.
        return "MyTicketsBuzzfeedTransferIncomingNormalViewModel_{data_MyTicketsBuzzfeedContentTransferIncoming=" + this.data_MyTicketsBuzzfeedContentTransferIncoming + ", acknowledgementStates_Map=" + this.acknowledgementStates_Map + ", showAcknowledgementErrors_Boolean=" + this.showAcknowledgementErrors_Boolean + ", enableAccept_Map=" + this.enableAccept_Map + ", pendingAccepts_List=" + this.pendingAccepts_List + ", pendingDeclines_List=" + this.pendingDeclines_List + ", acknowledgementsError_String=" + ((Object) null) + ", state_State=" + this.state_State + ", listener_Listener=" + this.listener_Listener + ", acknowledgementsListener_Listener=" + this.acknowledgementsListener_Listener + "}" + super.toString();
    }

    @Override
    public final void unbind(final MyTicketsBuzzfeedTransferIncomingNormalView object) {
        // Only the two listeners are cleared, so a recycled view stops holding callbacks from this
        // model; data and lists stay until the next bind replaces them.
        MyTicketsBuzzfeedTransferIncomingNormalView myTicketsBuzzfeedTransferIncomingNormalView = (MyTicketsBuzzfeedTransferIncomingNormalView) object;
        myTicketsBuzzfeedTransferIncomingNormalView.setListener(null);
        myTicketsBuzzfeedTransferIncomingNormalView.setAcknowledgementsListener(null);
    }
}
