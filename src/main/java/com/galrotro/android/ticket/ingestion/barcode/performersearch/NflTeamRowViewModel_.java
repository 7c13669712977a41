/*
 * Epoxy model for one team row. It holds a Performer and a listener, builds an NflTeamRowView in
 * code, and copies both values into the view on bind. The diffing bind re-applies only what
 * changed compared with the previous model. It tests the listener only for null versus non-null,
 * the same rule equals and hashCode follow. After binding, handlePostBind fills in the name and
 * starts or cancels an image load, and unbind clears the listener.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.domain.common.model.performer.Performer;

import java.util.BitSet;

public class NflTeamRowViewModel_ extends EpoxyModel<NflTeamRowView> implements
        GeneratedModel<NflTeamRowView>, NflTeamRowViewModelBuilder {

    public Performer performer_Performer;

    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    public NflTeamRowView.Listener listener_Listener = null;

    @Override
    public final void bind(NflTeamRowView target, EpoxyModel<?> model) {
        NflTeamRowView view = (NflTeamRowView) target;
        // A model of another class gives nothing to compare against, so both values are applied in
        // full.
        if (!(model instanceof NflTeamRowViewModel_)) {
            view.setPerformer(performer_Performer);
            view.setListener(listener_Listener);
        } else {
            NflTeamRowViewModel_ that = (NflTeamRowViewModel_) model;
            // Null-safe comparison: two null performers count as equal, and the performer is
            // re-set only when equals reports a difference.
            if ((performer_Performer != null) ? !performer_Performer.equals(that.performer_Performer)
                    : (that.performer_Performer != null)) {
                view.setPerformer(performer_Performer);
            }
            // Only a change between null and non-null re-sets the listener. For example, if old
            // listener A and new listener B are both non-null, A stays on the view.
            if ((listener_Listener == null) != (that.listener_Listener == null)) {
                view.setListener(listener_Listener);
            }
        }
    }

    /**
     * onMutation lets Epoxy reject changes to a model it has already been given. Returning this
     * allows the setters to be chained.
     */
    public final NflTeamRowViewModel_ performer(Performer performer) {
        onMutation();
        this.performer_Performer = performer;
        return this;
    }

    public final NflTeamRowViewModel_ listener(NflTeamRowView.Listener listener) {
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    @Override
    public final EpoxyModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence p0, CharSequence... args) {
        super.id(p0, args);
        return this;
    }

    @Override
    public final void bind(NflTeamRowView target) {
        NflTeamRowView view = (NflTeamRowView) target;
        view.setPerformer(performer_Performer);
        view.setListener(listener_Listener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is built in code at full parent width and wrapped height, which is why
        // getDefaultLayout has no layout resource to return.
        View view = new NflTeamRowView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NflTeamRowViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NflTeamRowViewModel_ that = (NflTeamRowViewModel_) o;
        that.getClass();
        if ((performer_Performer != null) ? !performer_Performer.equals(that.performer_Performer)
                : (that.performer_Performer != null)) {
            return false;
        }
        return (listener_Listener == null) == (that.listener_Listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column: with a total span count of 3, the row takes all 3.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(NflTeamRowView object, int position) {
        NflTeamRowView view = (NflTeamRowView) object;
        // Reads the performer back from the view, which holds whatever value bind last set.
        String teamName = view.getPerformer().name;
        view.performerName.setText(teamName);
        String smallImage = view.getPerformer().getSmallImage();
        // Loads an image only when the URL is non-null and has at least one character; otherwise
        // the default image is shown.
        if (!((smallImage == null) || (smallImage.length() <= 0))) {
            ImageView performerImage = view.performerImage;
            // The background and color filter are cleared on the possibly recycled ImageView
            // before loading, so state left from an earlier bind does not sit under the new image.
            performerImage.setBackground(null);
            performerImage.clearColorFilter();
            // The returned handle is kept on the view so that a later bind without an image can
            // cancel it. Placeholder and error use the same drawable.
            view.imageRequest = view.getImageLoader().load(smallImage)
                    .transformation()
                    .placeholder(2131231171).error(2131231171).listener(view.callback).into(performerImage);
        } else {
            SgImageLoader.Disposable imageRequest = view.imageRequest;
            // Cancels a load still running from an earlier bind, so it cannot replace the default
            // image on this reused row.
            if (!((imageRequest == null))) {
                imageRequest.dispose();
            }
            view.loadDefaultImage();
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, NflTeamRowView object, int position) {
        NflTeamRowView view = (NflTeamRowView) object;
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash with the performer's hash, then adds 1 only when a listener is
        // set, matching equals.
        int result = super.hashCode() * 28629151;
        result = result + ((performer_Performer != null) ? performer_Performer.hashCode() : 0);
        return 31 * result + ((listener_Listener != null) ? 1 : 0);
    }

    public final void id$1(long p0) {
        super.id(p0);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NflTeamRowView object) {
        NflTeamRowView view = (NflTeamRowView) object;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, NflTeamRowView object) {
        NflTeamRowView view = (NflTeamRowView) object;
    }

    @Override
    public final String toString() {
        return "NflTeamRowViewModel_{" + ("performer_Performer=" + performer_Performer) + (", listener_Listener="
                + listener_Listener) + "}" + super.toString();
    }

    @Override
    public final void unbind(NflTeamRowView object) {
        NflTeamRowView view = (NflTeamRowView) object;
        // Drops the listener so the detached view keeps no reference to this model's callback.
        view.setListener(null);
    }
}
