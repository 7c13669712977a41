/*
 * Epoxy model that holds sixteen display attributes for a TicketsCarouselExtendedItemView and
 * applies them to that view. Callers chain the setters to fill the model; each setter records its
 * attribute in a bit set and runs Epoxy's mutation hook before it stores the value. When binding,
 * Epoxy calls bind, which either pushes every attribute or, given the model last bound to the
 * view, pushes only those that differ; handlePostBind then calls onChanged on the view once.
 * equals and hashCode cover the same attributes, so Epoxy's diffing can tell changed models apart,
 * and unbind removes the four callbacks when Epoxy unbinds the view.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView;
import com.galrotro.domain.common.model.party.PartiesClaimedPropsContainer;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every attribute is a public field with a setter of the same name, and each setter returns this,
 * so calls can be chained before the model is handed to Epoxy.
 */
public class TicketsCarouselExtendedItemViewModel_ extends EpoxyModel<TicketsCarouselExtendedItemView> implements GeneratedModel<TicketsCarouselExtendedItemView>, TicketsCarouselExtendedItemViewModelBuilder {
    /**
     * One bit per attribute, with indices 0 to 15 in the order the fields are declared; each
     * successful setter call sets its bit, and nothing in this class clears one.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(16);
    public List<CarouselExtendedItemHeaderView.Model> headerViewModels_List;
    /**
     * Typed as Object, although fieldViewModels() only stores a List of
     * CarouselExtendedItemFieldView.Model; bind, equals and hashCode cast it back to a raw List
     * before they use it.
     */
    public Object fieldViewModels_List;
    public EventTicketGroup.DisplayMode displayMode_DisplayMode;
    public EventTicket ticket_EventTicket;
    public String userId_String;
    public EventTicketGroup ticketGroup_EventTicketGroup;
    public Colors colors_Colors;
    public String primaryTeamColor_String;
    public boolean brightnessModeEnabled_Boolean;
    public boolean shouldShowAvailableOffline_Boolean;
    public boolean groupHasTicketLevelBanners_Boolean;
    public PartiesClaimedPropsContainer partiesClaimedPropsContainer_PartiesClaimedPropsContainer;
    public Function1<? super EventTicket, Unit> ticketClickListener_Function1;
    public Function1<? super EventTicketGroup, Unit> infoClickListener_Function1;
    public Function0<Unit> onClickUnclaimedTicket_Function0;
    public Function2<? super Boolean, ? super String, Unit> onBarcodeCoverToggled_Function2;

    /**
     * Gives the nine optional attributes their defaults of null or false. The seven attributes
     * whose setters reject null stay null until those setters are called, so a model bound without
     * them passes null to the view.
     */
    public TicketsCarouselExtendedItemViewModel_() {
        this.primaryTeamColor_String = null;
        this.brightnessModeEnabled_Boolean = false;
        this.shouldShowAvailableOffline_Boolean = false;
        this.groupHasTicketLevelBanners_Boolean = false;
        this.partiesClaimedPropsContainer_PartiesClaimedPropsContainer = null;
        this.ticketClickListener_Function1 = null;
        this.infoClickListener_Function1 = null;
        this.onClickUnclaimedTicket_Function0 = null;
        this.onBarcodeCoverToggled_Function2 = null;
    }

    /**
     * Required attribute: a null list throws IllegalArgumentException before the bit is set or
     * onMutation runs, so a rejected call leaves the model unchanged. The six other required
     * setters below use the same check-then-record pattern.
     */
    public TicketsCarouselExtendedItemViewModel_ headerViewModels(List<CarouselExtendedItemHeaderView.Model> headerViewModels) {
        if (headerViewModels == null) {
            throw new IllegalArgumentException("headerViewModels cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        // onMutation runs before the field is overwritten, so Epoxy's mutation check can fail
        // while the old value is still in place.
        onMutation();
        this.headerViewModels_List = headerViewModels;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ fieldViewModels(List<CarouselExtendedItemFieldView.Model> fieldViewModels) {
        if (fieldViewModels == null) {
            throw new IllegalArgumentException("fieldViewModels cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        // The caller's list reference is stored directly, so equals and bind see any later change
        // the caller makes to that list.
        this.fieldViewModels_List = fieldViewModels;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
        if (displayMode == null) {
            throw new IllegalArgumentException("displayMode cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.displayMode_DisplayMode = displayMode;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ ticket(EventTicket ticket) {
        if (ticket == null) {
            throw new IllegalArgumentException("ticket cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.ticket_EventTicket = ticket;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ userId(String userId) {
        if (userId == null) {
            throw new IllegalArgumentException("userId cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.userId_String = userId;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
        if (ticketGroup == null) {
            throw new IllegalArgumentException("ticketGroup cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.ticketGroup_EventTicketGroup = ticketGroup;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ colors(Colors colors) {
        if (colors == null) {
            throw new IllegalArgumentException("colors cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(6);
        onMutation();
        this.colors_Colors = colors;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ primaryTeamColor(String primaryTeamColor) {
        // From here on the attributes are optional: their setters accept null and set bits 7 to
        // 15, and a null or false value is recorded in the bit set like any other value.
        assignedAttributes_epoxyGeneratedModel.set(7);
        onMutation();
        this.primaryTeamColor_String = primaryTeamColor;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
        assignedAttributes_epoxyGeneratedModel.set(8);
        onMutation();
        this.brightnessModeEnabled_Boolean = brightnessModeEnabled;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ shouldShowAvailableOffline(boolean shouldShowAvailableOffline) {
        assignedAttributes_epoxyGeneratedModel.set(9);
        onMutation();
        this.shouldShowAvailableOffline_Boolean = shouldShowAvailableOffline;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ groupHasTicketLevelBanners(boolean groupHasTicketLevelBanners) {
        assignedAttributes_epoxyGeneratedModel.set(10);
        onMutation();
        this.groupHasTicketLevelBanners_Boolean = groupHasTicketLevelBanners;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ partiesClaimedPropsContainer(PartiesClaimedPropsContainer partiesClaimedPropsContainer) {
        assignedAttributes_epoxyGeneratedModel.set(11);
        onMutation();
        this.partiesClaimedPropsContainer_PartiesClaimedPropsContainer = partiesClaimedPropsContainer;
        return this;
    }

    /**
     * Callbacks are stored as given; bind(object, previousModel), equals and hashCode only check
     * whether each one is null, not which function it is.
     */
    public TicketsCarouselExtendedItemViewModel_ ticketClickListener(Function1<? super EventTicket, Unit> ticketClickListener) {
        assignedAttributes_epoxyGeneratedModel.set(12);
        onMutation();
        this.ticketClickListener_Function1 = ticketClickListener;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ infoClickListener(Function1<? super EventTicketGroup, Unit> infoClickListener) {
        assignedAttributes_epoxyGeneratedModel.set(13);
        onMutation();
        this.infoClickListener_Function1 = infoClickListener;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ onClickUnclaimedTicket(Function0<Unit> onClickUnclaimedTicket) {
        assignedAttributes_epoxyGeneratedModel.set(14);
        onMutation();
        this.onClickUnclaimedTicket_Function0 = onClickUnclaimedTicket;
        return this;
    }

    public TicketsCarouselExtendedItemViewModel_ onBarcodeCoverToggled(Function2<? super Boolean, ? super String, Unit> onBarcodeCoverToggled) {
        assignedAttributes_epoxyGeneratedModel.set(15);
        onMutation();
        this.onBarcodeCoverToggled_Function2 = onBarcodeCoverToggled;
        return this;
    }

    /**
     * Nothing is done before binding.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TicketsCarouselExtendedItemView object, int position) {
    }

    /**
     * Runs after bind, so the view's onChanged is called once, after every attribute for this bind
     * has been applied, rather than after each setter.
     */
    @Override
    public final void handlePostBind(TicketsCarouselExtendedItemView object, int position) {
        object.onChanged();
    }

    /**
     * Full bind: all sixteen attributes are pushed whatever the view held before, including nulls
     * for required attributes that were never set.
     */
    @Override
    public final void bind(TicketsCarouselExtendedItemView object) {
        object.setPrimaryTeamColor(primaryTeamColor_String);
        object.setDisplayMode(displayMode_DisplayMode);
        object.setOnClickUnclaimedTicket(onClickUnclaimedTicket_Function0);
        object.setTicketGroup(ticketGroup_EventTicketGroup);
        object.setHeaderViewModels(headerViewModels_List);
        object.setShouldShowAvailableOffline(shouldShowAvailableOffline_Boolean);
        object.setInfoClickListener(infoClickListener_Function1);
        object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
        object.setOnBarcodeCoverToggled(onBarcodeCoverToggled_Function2);
        object.setTicketClickListener(ticketClickListener_Function1);
        // The field is held as Object, so it needs the raw List cast to match the view's setter.
        object.setFieldViewModels((List) fieldViewModels_List);
        object.setColors(colors_Colors);
        object.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
        object.setTicket(ticket_EventTicket);
        object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
        object.setUserId(userId_String);
    }

    /**
     * Partial bind: Epoxy passes the model last bound to this view, and only attributes that
     * differ from it are pushed. For example, if the previous model had brightnessModeEnabled
     * false and this one has it true with everything else equal, only
     * setBrightnessModeEnabled(true) is called, and then handlePostBind runs as it does after any
     * bind.
     */
    @Override
    public final void bind(TicketsCarouselExtendedItemView object, EpoxyModel previousModel) {
        // A previous model of another class has no fields to compare with, so every attribute is
        // pushed through the full bind.
        if (!(previousModel instanceof TicketsCarouselExtendedItemViewModel_)) {
            bind(object);
            return;
        }
        final TicketsCarouselExtendedItemViewModel_ that = (TicketsCarouselExtendedItemViewModel_) previousModel;
        // Value attributes are compared null-safely with equals; a change from a value to null, or
        // from null to a value, also counts as a change.
        if (primaryTeamColor_String != null ? !primaryTeamColor_String.equals(that.primaryTeamColor_String) : that.primaryTeamColor_String != null) {
            object.setPrimaryTeamColor(primaryTeamColor_String);
        }
        if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
            object.setDisplayMode(displayMode_DisplayMode);
        }
        // A callback counts as changed only when one side is null and the other is not; a
        // different non-null function leads to no setter call.
        if ((onClickUnclaimedTicket_Function0 == null) != (that.onClickUnclaimedTicket_Function0 == null)) {
            object.setOnClickUnclaimedTicket(onClickUnclaimedTicket_Function0);
        }
        if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
            object.setTicketGroup(ticketGroup_EventTicketGroup);
        }
        if (headerViewModels_List != null ? !headerViewModels_List.equals(that.headerViewModels_List) : that.headerViewModels_List != null) {
            object.setHeaderViewModels(headerViewModels_List);
        }
        // Booleans are compared directly, since they have no null case.
        if (this.shouldShowAvailableOffline_Boolean != that.shouldShowAvailableOffline_Boolean) {
            object.setShouldShowAvailableOffline(shouldShowAvailableOffline_Boolean);
        }
        if ((infoClickListener_Function1 == null) != (that.infoClickListener_Function1 == null)) {
            object.setInfoClickListener(infoClickListener_Function1);
        }
        if (this.brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
            object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
        }
        if ((onBarcodeCoverToggled_Function2 == null) != (that.onBarcodeCoverToggled_Function2 == null)) {
            object.setOnBarcodeCoverToggled(onBarcodeCoverToggled_Function2);
        }
        if ((ticketClickListener_Function1 == null) != (that.ticketClickListener_Function1 == null)) {
            object.setTicketClickListener(ticketClickListener_Function1);
        }
        // The stored Object is cast to List so that List equality, element by element, is applied
        // against the previous model's field.
        if (fieldViewModels_List != null ? !((List) fieldViewModels_List).equals(that.fieldViewModels_List) : that.fieldViewModels_List != null) {
            object.setFieldViewModels((List) fieldViewModels_List);
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            object.setColors(colors_Colors);
        }
        if (this.groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
            object.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
        }
        if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
            object.setTicket(ticket_EventTicket);
        }
        if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
            object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
        }
        if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
            object.setUserId(userId_String);
        }
    }

    /**
     * Builds the view in code from the parent's context; -1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT, so the item fills the parent's width and takes its content's height.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View view = new TicketsCarouselExtendedItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * The visibility callbacks are left empty, so this model takes no action on visibility events.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, TicketsCarouselExtendedItemView view) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TicketsCarouselExtendedItemView view) {
    }

    /**
     * Overridden only to return this model's own type, so id can sit in a setter chain; the next
     * two overloads do the same.
     */
    @Override
    public final TicketsCarouselExtendedItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final TicketsCarouselExtendedItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    // The given key and the extra keys together form the id.
    @Override
    public final TicketsCarouselExtendedItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Same as id(CharSequence) for a String key, but it returns nothing, so it cannot be chained.
     */
    public final void id$34(String key) {
        super.id(key);
    }

    /**
     * The view comes from buildView, so there is no layout resource, and asking for one throws
     * UnsupportedOperationException.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the same constant 0 for every instance instead of deriving a type from a layout
     * resource, which getDefaultLayout refuses to give.
     */
    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Clears only the four callbacks, so a recycled view stops invoking this model's functions;
     * data attributes stay on the view until a later bind sets them.
     */
    @Override
    public final void unbind(TicketsCarouselExtendedItemView object) {
        object.setTicketClickListener(null);
        object.setInfoClickListener(null);
        object.setOnClickUnclaimedTicket(null);
        object.setOnBarcodeCoverToggled(null);
    }

    /**
     * Always takes the full span count, so in a grid the item fills its row; with a spanCount of 3
     * it returns 3.
     */
    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    /**
     * Two models are equal only when the Epoxy base state matches and every value attribute is
     * equal. Callbacks are compared by null-ness alone, matching the 1 or 0 they add to hashCode,
     * so models that differ only in which listener functions they carry are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketsCarouselExtendedItemViewModel_)) return false;
        // super.equals checks the Epoxy base-class state before any attribute here is compared.
        if (!super.equals(o)) return false;
        TicketsCarouselExtendedItemViewModel_ that = (TicketsCarouselExtendedItemViewModel_) o;
        if (headerViewModels_List != null ? !headerViewModels_List.equals(that.headerViewModels_List) : that.headerViewModels_List != null) {
            return false;
        }
        if (fieldViewModels_List != null ? !((List) fieldViewModels_List).equals(that.fieldViewModels_List) : that.fieldViewModels_List != null) {
            return false;
        }
        if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
            return false;
        }
        if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
            return false;
        }
        if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
            return false;
        }
        if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
            return false;
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            return false;
        }
        if (primaryTeamColor_String != null ? !primaryTeamColor_String.equals(that.primaryTeamColor_String) : that.primaryTeamColor_String != null) {
            return false;
        }
        if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
            return false;
        }
        if (shouldShowAvailableOffline_Boolean != that.shouldShowAvailableOffline_Boolean) {
            return false;
        }
        if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
            return false;
        }
        if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
            return false;
        }
        if ((ticketClickListener_Function1 == null) != (that.ticketClickListener_Function1 == null)) {
            return false;
        }
        if ((infoClickListener_Function1 == null) != (that.infoClickListener_Function1 == null)) {
            return false;
        }
        if ((onClickUnclaimedTicket_Function0 == null) != (that.onClickUnclaimedTicket_Function0 == null)) {
            return false;
        }
        if ((onBarcodeCoverToggled_Function2 == null) != (that.onBarcodeCoverToggled_Function2 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151 + (headerViewModels_List != null ? headerViewModels_List.hashCode() : 0);
        // Each following attribute is folded in declaration order with the multiply-by-31 step.
        // Booleans and callbacks add 1 or 0, so models whose callbacks are all set hash the same
        // whichever functions they hold.
        result = 31 * result + (fieldViewModels_List != null ? ((List) fieldViewModels_List).hashCode() : 0);
        result = 31 * result + (displayMode_DisplayMode != null ? displayMode_DisplayMode.hashCode() : 0);
        result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
        result = 31 * result + (userId_String != null ? userId_String.hashCode() : 0);
        result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
        result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
        result = 31 * result + (primaryTeamColor_String != null ? primaryTeamColor_String.hashCode() : 0);
        result = 31 * result + (brightnessModeEnabled_Boolean ? 1 : 0);
        result = 31 * result + (shouldShowAvailableOffline_Boolean ? 1 : 0);
        result = 31 * result + (groupHasTicketLevelBanners_Boolean ? 1 : 0);
        result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? partiesClaimedPropsContainer_PartiesClaimedPropsContainer.hashCode() : 0);
        result = 31 * result + (ticketClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (infoClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (onClickUnclaimedTicket_Function0 != null ? 1 : 0);
        result = 31 * result + (onBarcodeCoverToggled_Function2 != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists the twelve value attributes but not the four callbacks, then appends the base
        // class's own toString.
        return "TicketsCarouselExtendedItemViewModel_{" +
                "headerViewModels_List=" + headerViewModels_List +
                ", fieldViewModels_List=" + fieldViewModels_List +
                ", displayMode_DisplayMode=" + displayMode_DisplayMode +
                ", ticket_EventTicket=" + ticket_EventTicket +
                ", userId_String=" + userId_String +
                ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
                ", colors_Colors=" + colors_Colors +
                ", primaryTeamColor_String=" + primaryTeamColor_String +
                ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean +
                ", shouldShowAvailableOffline_Boolean=" + shouldShowAvailableOffline_Boolean +
                ", groupHasTicketLevelBanners_Boolean=" + groupHasTicketLevelBanners_Boolean +
                ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" + partiesClaimedPropsContainer_PartiesClaimedPropsContainer +
                "}" +
                super.toString();
    }
}
