/*
 * Supplies an Epoxy model that feeds a headline view two properties, a props container and a
 * listener. bind pushes both onto the view, and the diff-aware bind pushes only what changed since
 * the previous model. handlePostBind then reads the container back from the view and turns it into
 * display props, pairing each button type with its own click handler. equals and hashCode compare
 * the container by value but the listener only by presence. unbind clears the listener so a
 * recycled view keeps no handler.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class InteropEventTicketsHeaderHeadlineViewModel_ extends EpoxyModel<InteropEventTicketsHeaderHeadlineView>
        implements GeneratedModel<InteropEventTicketsHeaderHeadlineView>,
        InteropEventTicketsHeaderHeadlineViewModelBuilder {

    /**
     * Copied onto the view by bind. When the view ends up holding a null container, handlePostBind
     * builds no props.
     */
    @Nullable
    public InteropEventTicketsHeaderHeadlineView.PropsContainer propsContainer_PropsContainer = null;
    /**
     * Equals, hashCode and the diff-aware bind check only whether this is null, never which
     * listener it is.
     */
    @Nullable
    public InteropEventTicketsHeaderHeadlineView.Listener listener_Listener = null;

    @NonNull
    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @NonNull
    @Override
    public final EpoxyModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @NonNull
    @Override
    public final EpoxyModel id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Uses one constant string id, so any two models given this id share it.
     */
    public final void applyHeadlineId() {
        super.id("event_tickets_header_headline");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // The first argument is the total span count, so the item fills a whole grid row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(@NonNull ViewGroup viewGroup) {
        InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = new InteropEventTicketsHeaderHeadlineView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view spans the parent's width and its
        // height fits its content.
        interopEventTicketsHeaderHeadlineView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return interopEventTicketsHeaderHeadlineView;
    }

    @Override
    public final void handlePreBind(@NonNull Object obj, int i) {
        InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = (InteropEventTicketsHeaderHeadlineView) obj;
    }

    @Override
    public final void handlePostBind(int i, @NonNull Object obj) {
        InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = (InteropEventTicketsHeaderHeadlineView) obj;
        // Reads the container the view now holds, set earlier by bind from this model's field,
        // rather than reading the field directly.
        InteropEventTicketsHeaderHeadlineView.PropsContainer propsContainer = interopEventTicketsHeaderHeadlineView.propsContainer;
        if (propsContainer != null) {
            // Pair each button type with its click handler and hand the result to the view
            Iterable buttonTypes = (Iterable) propsContainer.buttonTypes;
            // collectionSizeOrDefault presizes the list to the element count when the types form a
            // Collection, and to 10 otherwise.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttonTypes, 10));
            for (InteropEventTicketsHeaderHeadlineView.ButtonType type : (Iterable<InteropEventTicketsHeaderHeadlineView.ButtonType>) buttonTypes) {
                // Each handler is built with its own button type and the view, so no two pairs
                // share a handler.
                InteropEventTicketsHeaderHeadlineView$setData$1$1$onClick$1 onClick = new InteropEventTicketsHeaderHeadlineView$setData$1$1$onClick$1(type,
                        interopEventTicketsHeaderHeadlineView);
                list.add(new Pair(type, onClick));
            }
            // Pairs keep the order of the container's button types; for example, types A then B
            // give (A, handlerA), (B, handlerB). The title and color type pass through unchanged.
            interopEventTicketsHeaderHeadlineView.setProps(new InteropEventTicketsHeaderHeadlineView.HeadlineViewProps(propsContainer.title, list,
                    propsContainer.buttonColorType));
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(@NonNull Object obj) {
        InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = (InteropEventTicketsHeaderHeadlineView) obj;
        interopEventTicketsHeaderHeadlineView.setPropsContainer(propsContainer_PropsContainer);
        interopEventTicketsHeaderHeadlineView.setListener(listener_Listener);
    }

    /**
     * Only the listener is cleared here; the container stays on the view until the next bind
     * replaces it.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(@NonNull Object obj) {
        ((InteropEventTicketsHeaderHeadlineView) obj).setListener(null);
    }

    @Override
    public final void onVisibilityStateChanged(int i, @NonNull Object obj) {
        InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = (InteropEventTicketsHeaderHeadlineView) obj;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull Object obj) {
        InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = (InteropEventTicketsHeaderHeadlineView) obj;
    }

    @Override
    public final void bind(@NonNull EpoxyModel epoxyModel, @NonNull Object obj) {
        // A previous model of another type gives nothing to diff against, so every property is set
        // in full.
        if (!(epoxyModel instanceof InteropEventTicketsHeaderHeadlineViewModel_)) {
            bind(obj);
        } else {
            InteropEventTicketsHeaderHeadlineViewModel_ that = (InteropEventTicketsHeaderHeadlineViewModel_) epoxyModel;
            InteropEventTicketsHeaderHeadlineView interopEventTicketsHeaderHeadlineView = (InteropEventTicketsHeaderHeadlineView) obj;
            InteropEventTicketsHeaderHeadlineView.PropsContainer propsContainer = this.propsContainer_PropsContainer;
            // The container is set whenever it differs by equals, including when only one side is
            // null. For example, a non-null old container with a null new one sets null, while
            // null on both sides sets nothing.
            if (propsContainer == null ? that.propsContainer_PropsContainer != null : !propsContainer.equals(that.propsContainer_PropsContainer)) {
                interopEventTicketsHeaderHeadlineView.setPropsContainer(propsContainer);
            }
            InteropEventTicketsHeaderHeadlineView.Listener listener = this.listener_Listener;
            // The listener is set only when its nullness changes. Replacing one non-null listener
            // with another leaves the earlier one on the view.
            if ((listener != null) != (that.listener_Listener != null)) {
                interopEventTicketsHeaderHeadlineView.setListener(listener);
            }
        }
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof InteropEventTicketsHeaderHeadlineViewModel_)) return false;
        if (!super.equals(o)) return false;
        InteropEventTicketsHeaderHeadlineViewModel_ that = (InteropEventTicketsHeaderHeadlineViewModel_) o;
        // Containers are compared by value, and two nulls count as equal.
        if (propsContainer_PropsContainer != null ? !propsContainer_PropsContainer.equals(that.propsContainer_PropsContainer) : that.propsContainer_PropsContainer != null) return false;
        // Listeners count as equal whenever both are present or both are absent.
        if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each of these four zero terms only multiplies the running hash by 31.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (propsContainer_PropsContainer != null ? propsContainer_PropsContainer.hashCode() : 0);
        // Adds 1 for a present listener and 0 for none, matching equals so that equal models hash
        // alike.
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the container and the listener, then the base model's description.
        return "InteropEventTicketsHeaderHeadlineViewModel_{" +
                "propsContainer_PropsContainer=" + propsContainer_PropsContainer +
                ", listener_Listener=" + listener_Listener +
                "}" + super.toString();
    }
}
