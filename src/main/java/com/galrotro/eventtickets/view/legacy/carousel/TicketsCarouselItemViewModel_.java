/*
 * Describes one ticket card in a ticket carousel as an Epoxy model: chained setters record sixteen
 * display properties, and `bind` copies them onto a programmatically built
 * `TicketsCarouselItemView`. When Epoxy rebinds a view that last showed another model of this
 * type, the two-argument `bind` pushes only the properties that changed; otherwise every property
 * is set. `equals` and `hashCode` cover the same data so Epoxy's diffing can tell which items
 * changed. The four callback fields count only by whether they are null, and `unbind` clears them
 * from the view when it is released.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.party.PartiesClaimedPropsContainer;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextProps;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Each setter returns this, so properties can be chained on one model before it is handed to
 * Epoxy; all fields are public, but writing them directly skips the `onMutation` call and the bit
 * record that the setters make.
 */
public class TicketsCarouselItemViewModel_ extends EpoxyModel<TicketsCarouselItemView> implements GeneratedModel<TicketsCarouselItemView>, TicketsCarouselItemViewModelBuilder {
  public Colors colors_Colors;
  public EventTicketGroup.DisplayMode displayMode_DisplayMode;
  public List<TicketsCarouselItemTextProps> textCellData_List;
  public EventTicketGroup ticketGroup_EventTicketGroup;
  public EventTicket ticket_EventTicket;
  public String userId_String;
  /**
   * Holds one bit per property, indexed 0 to 15 in setter order; a setter sets its bit even when
   * the value equals the default, so the set shows which properties were assigned, not which
   * differ from the defaults.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(16);
  /**
   * Fields from here down have defaults (null or false), so their setters accept null; the six
   * fields above start null but their setters reject null.
   */
  public String backgroundColor_String = null;
  public boolean brightnessModeEnabled_Boolean = false;
  public boolean shouldShowAvailableOffline_Boolean = false;
  public boolean groupHasNotes_Boolean = false;
  public boolean groupHasTicketLevelBanners_Boolean = false;
  public PartiesClaimedPropsContainer partiesClaimedPropsContainer_PartiesClaimedPropsContainer = null;
  public Function1<? super EventTicket, Unit> ticketClickListener_Function1 = null;
  public Function1<? super EventTicketGroup, Unit> infoClickListener_Function1 = null;
  public Function0<Unit> onClickUnclaimedTicket_Function0 = null;
  public Function2<? super Boolean, ? super String, Unit> onBarcodeCoverToggled_Function2 = null;

  // Only pushes the properties that differ from the previously bound model.
  @Override
  public final void bind(TicketsCarouselItemView object, EpoxyModel previouslyBoundModel) {
    TicketsCarouselItemView view = object;
    // A missing previous model, or one of another class, gives no baseline to diff against, so
    // every property is pushed through the one-argument bind.
    if (!(previouslyBoundModel instanceof TicketsCarouselItemViewModel_)) {
      bind(view);
      return;
    }
    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) previouslyBoundModel;
    // Object properties are compared null-safely: equal values, or both null, skip the setter; any
    // other pair, such as old null and new non-null, calls it.
    if (backgroundColor_String != null ? !backgroundColor_String.equals(that.backgroundColor_String) : that.backgroundColor_String != null) {
      view.setBackgroundColor(backgroundColor_String);
    }
    if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
      view.setDisplayMode(displayMode_DisplayMode);
    }
    // Callbacks are compared only by nullness, so swapping one non-null lambda for another does
    // not reach the view here; only a change between set and unset calls the setter.
    if ((onClickUnclaimedTicket_Function0 == null) != (that.onClickUnclaimedTicket_Function0 == null)) {
      view.setOnClickUnclaimedTicket(onClickUnclaimedTicket_Function0);
    }
    if (groupHasNotes_Boolean != that.groupHasNotes_Boolean) {
      view.setGroupHasNotes(groupHasNotes_Boolean);
    }
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      view.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    if (shouldShowAvailableOffline_Boolean != that.shouldShowAvailableOffline_Boolean) {
      view.setShouldShowAvailableOffline(shouldShowAvailableOffline_Boolean);
    }
    if ((infoClickListener_Function1 == null) != (that.infoClickListener_Function1 == null)) {
      view.setInfoClickListener(infoClickListener_Function1);
    }
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      view.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    }
    if ((onBarcodeCoverToggled_Function2 == null) != (that.onBarcodeCoverToggled_Function2 == null)) {
      view.setOnBarcodeCoverToggled(onBarcodeCoverToggled_Function2);
    }
    if ((ticketClickListener_Function1 == null) != (that.ticketClickListener_Function1 == null)) {
      view.setTicketClickListener(ticketClickListener_Function1);
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      view.setColors(colors_Colors);
    }
    if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
      view.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
    }
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      view.setTicket(ticket_EventTicket);
    }
    // The list is compared with `List.equals`, element by element, so a new list with equal items
    // does not trigger `setTextCellData`.
    if (textCellData_List != null ? !textCellData_List.equals(that.textCellData_List) : that.textCellData_List != null) {
      view.setTextCellData(textCellData_List);
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
      view.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    }
    if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
      view.setUserId(userId_String);
    }
  }

  public TicketsCarouselItemViewModel_ textCellData(List<TicketsCarouselItemTextProps> textCellData) {
    // Throws before touching the bit set or the field, so a rejected null leaves the model as it
    // was; the same guard protects the other required properties up to `userId`.
    if (textCellData == null) {
      throw new IllegalArgumentException("textCellData cannot be null");
    }
    // Example: after `textCellData(...)` and `ticket(...)` the bit set holds bits 0 and 1.
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Called before the field is written so Epoxy can check that the model is not being changed
    // after it was added to a controller.
    onMutation();
    this.textCellData_List = textCellData;
    return this;
  }

  public TicketsCarouselItemViewModel_ ticket(EventTicket ticket) {
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticket_EventTicket = ticket;
    return this;
  }

  public TicketsCarouselItemViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    if (ticketGroup == null) {
      throw new IllegalArgumentException("ticketGroup cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup_EventTicketGroup = ticketGroup;
    return this;
  }

  public TicketsCarouselItemViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    if (displayMode == null) {
      throw new IllegalArgumentException("displayMode cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.displayMode_DisplayMode = displayMode;
    return this;
  }

  public TicketsCarouselItemViewModel_ colors(Colors colors) {
    if (colors == null) {
      throw new IllegalArgumentException("colors cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public TicketsCarouselItemViewModel_ userId(String userId) {
    if (userId == null) {
      throw new IllegalArgumentException("userId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.userId_String = userId;
    return this;
  }

  /**
   * Unlike the required setters, null is accepted here and stored as is, and bind passes it on to
   * `setBackgroundColor` unchanged.
   */
  public TicketsCarouselItemViewModel_ backgroundColor(String backgroundColor) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.backgroundColor_String = backgroundColor;
    return this;
  }

  public TicketsCarouselItemViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.brightnessModeEnabled_Boolean = brightnessModeEnabled;
    return this;
  }

  public TicketsCarouselItemViewModel_ shouldShowAvailableOffline(boolean shouldShowAvailableOffline) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.shouldShowAvailableOffline_Boolean = shouldShowAvailableOffline;
    return this;
  }

  public TicketsCarouselItemViewModel_ groupHasNotes(boolean groupHasNotes) {
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.groupHasNotes_Boolean = groupHasNotes;
    return this;
  }

  public TicketsCarouselItemViewModel_ groupHasTicketLevelBanners(boolean groupHasTicketLevelBanners) {
    assignedAttributes_epoxyGeneratedModel.set(10);
    onMutation();
    this.groupHasTicketLevelBanners_Boolean = groupHasTicketLevelBanners;
    return this;
  }

  /**
   * Null is accepted; bind then passes null to `setPartiesClaimedPropsContainer`.
   */
  public TicketsCarouselItemViewModel_ partiesClaimedPropsContainer(PartiesClaimedPropsContainer partiesClaimedPropsContainer) {
    assignedAttributes_epoxyGeneratedModel.set(11);
    onMutation();
    this.partiesClaimedPropsContainer_PartiesClaimedPropsContainer = partiesClaimedPropsContainer;
    return this;
  }

  /**
   * Passing null clears the listener; equals and the diffing bind treat any two non-null listeners
   * as the same.
   */
  public TicketsCarouselItemViewModel_ ticketClickListener(Function1<? super EventTicket, Unit> ticketClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(12);
    onMutation();
    this.ticketClickListener_Function1 = ticketClickListener;
    return this;
  }

  public TicketsCarouselItemViewModel_ infoClickListener(Function1<? super EventTicketGroup, Unit> infoClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(13);
    onMutation();
    this.infoClickListener_Function1 = infoClickListener;
    return this;
  }

  public TicketsCarouselItemViewModel_ onClickUnclaimedTicket(Function0<Unit> onClickUnclaimedTicket) {
    assignedAttributes_epoxyGeneratedModel.set(14);
    onMutation();
    this.onClickUnclaimedTicket_Function0 = onClickUnclaimedTicket;
    return this;
  }

  public TicketsCarouselItemViewModel_ onBarcodeCoverToggled(Function2<? super Boolean, ? super String, Unit> onBarcodeCoverToggled) {
    assignedAttributes_epoxyGeneratedModel.set(15);
    onMutation();
    this.onBarcodeCoverToggled_Function2 = onBarcodeCoverToggled;
    return this;
  }

  /**
   * Overridden only to narrow the return type so id calls can sit in the same chain as the
   * property setters.
   */
  @Override
  public final TicketsCarouselItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TicketsCarouselItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TicketsCarouselItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void bind(TicketsCarouselItemView view) {
    // Sets all sixteen properties, nulls and false values included, so a recycled view keeps
    // nothing from the model it showed before.
    view.setBackgroundColor(backgroundColor_String);
    view.setDisplayMode(displayMode_DisplayMode);
    view.setOnClickUnclaimedTicket(onClickUnclaimedTicket_Function0);
    view.setGroupHasNotes(groupHasNotes_Boolean);
    view.setTicketGroup(ticketGroup_EventTicketGroup);
    view.setShouldShowAvailableOffline(shouldShowAvailableOffline_Boolean);
    view.setInfoClickListener(infoClickListener_Function1);
    view.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    view.setOnBarcodeCoverToggled(onBarcodeCoverToggled_Function2);
    view.setTicketClickListener(ticketClickListener_Function1);
    view.setColors(colors_Colors);
    view.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
    view.setTicket(ticket_EventTicket);
    view.setTextCellData(textCellData_List);
    view.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    view.setUserId(userId_String);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why `getDefaultLayout` has no
    // resource to return.
    View view = new TicketsCarouselItemView(parent.getContext());
    // -1 and -2 are `MATCH_PARENT` width and `WRAP_CONTENT` height, so the card fills the parent's
    // width and takes its own height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o == null || !(o instanceof TicketsCarouselItemViewModel_)) {
      return false;
    }
    // The base class comparison runs before any field is checked, so two models whose base state
    // differs are unequal even when every property here matches.
    if (!super.equals(o)) {
      return false;
    }
    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) o;
    // Fields are checked in setter order, and the first difference returns false.
    if (textCellData_List != null ? !textCellData_List.equals(that.textCellData_List) : that.textCellData_List != null) {
      return false;
    }
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      return false;
    }
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      return false;
    }
    if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
      return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
      return false;
    }
    if (backgroundColor_String != null ? !backgroundColor_String.equals(that.backgroundColor_String) : that.backgroundColor_String != null) {
      return false;
    }
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      return false;
    }
    if (shouldShowAvailableOffline_Boolean != that.shouldShowAvailableOffline_Boolean) {
      return false;
    }
    if (groupHasNotes_Boolean != that.groupHasNotes_Boolean) {
      return false;
    }
    if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
      return false;
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
      return false;
    }
    // Listeners are compared by presence only, matching `hashCode`; a model rebuilt with fresh
    // lambdas of the same kind still equals the old one.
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
  public final int getDefaultLayout() {
    // Always throws because the view comes from `buildView`, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes each card fill a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePostBind(TicketsCarouselItemView object, int position) {
    // Runs after the bind calls have set the properties, so the view can react once to the
    // complete new state rather than to each setter.
    object.onChanged();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, TicketsCarouselItemView object, int position) {
  }

  @Override
  public final int hashCode() {
    // Seed is scaled by 31^4 before the fields are folded in.
    int result = super.hashCode() * 923521;
    // Each step multiplies by 31 and adds the field's hash, with 0 for null, in the same field
    // order that equals uses.
    result = 31 * result + (textCellData_List != null ? textCellData_List.hashCode() : 0);
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (displayMode_DisplayMode != null ? displayMode_DisplayMode.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (userId_String != null ? userId_String.hashCode() : 0);
    result = 31 * result + (backgroundColor_String != null ? backgroundColor_String.hashCode() : 0);
    // Booleans add 1 or 0. Example: a result r before this line becomes 31r + 1 when brightness
    // mode is on and 31r when it is off.
    result = 31 * result + (brightnessModeEnabled_Boolean ? 1 : 0);
    result = 31 * result + (shouldShowAvailableOffline_Boolean ? 1 : 0);
    result = 31 * result + (groupHasNotes_Boolean ? 1 : 0);
    result = 31 * result + (groupHasTicketLevelBanners_Boolean ? 1 : 0);
    result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? partiesClaimedPropsContainer_PartiesClaimedPropsContainer.hashCode() : 0);
    // Listeners add 1 when present and 0 when absent, mirroring equals; two models that differ
    // only in which non-null lambda they hold get the same hash.
    result = 31 * result + (ticketClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (infoClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onClickUnclaimedTicket_Function0 != null ? 1 : 0);
    result = 31 * result + (onBarcodeCoverToggled_Function2 != null ? 1 : 0);
    return result;
  }

  /**
   * Sets the id from a String key through the base class and, unlike the `id` overloads above,
   * returns nothing, so it cannot be chained.
   */
  public final void id$35(String key) {
    super.id(key);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TicketsCarouselItemView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, TicketsCarouselItemView object) {
  }

  @Override
  public final String toString() {
    // Lists the twelve data properties; the four callbacks are left out. The base class text is
    // appended after the closing brace.
    return "TicketsCarouselItemViewModel_{"
        + "textCellData_List=" + textCellData_List
        + ", ticket_EventTicket=" + ticket_EventTicket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup
        + ", displayMode_DisplayMode=" + displayMode_DisplayMode
        + ", colors_Colors=" + colors_Colors
        + ", userId_String=" + userId_String
        + ", backgroundColor_String=" + backgroundColor_String
        + ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean
        + ", shouldShowAvailableOffline_Boolean=" + shouldShowAvailableOffline_Boolean
        + ", groupHasNotes_Boolean=" + groupHasNotes_Boolean
        + ", groupHasTicketLevelBanners_Boolean=" + groupHasTicketLevelBanners_Boolean
        + ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" + partiesClaimedPropsContainer_PartiesClaimedPropsContainer
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(TicketsCarouselItemView object) {
    TicketsCarouselItemView view = object;
    // Only the four callbacks are cleared; data such as the ticket stays on the view until the
    // next bind overwrites it.
    view.setTicketClickListener(null);
    view.setInfoClickListener(null);
    view.setOnClickUnclaimedTicket(null);
    view.setOnBarcodeCoverToggled(null);
  }
}
