/*
 * Binds carousel props and a callback to a carousel view that is built in code, for use in an
 * Epoxy list. bind, or the diffing bind, stores the carousel model and listener on the view.
 * handlePostBind then reads both back from the view's fields and passes them to setProps as one
 * PropsWithCallback, or passes null when no model is set. unbind clears the listener on recycle,
 * and equals and hashCode compare the model by value and the listener only by presence.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentProps;

import kotlin.jvm.functions.Function1;

public class GenericContentCarouselViewModel_ extends EpoxyModel<GenericContentCarouselView>
        implements GeneratedModel<GenericContentCarouselView>, GenericContentCarouselViewModelBuilder {
    /**
     * Carousel content; it is null by default, in which case handlePostBind passes null props.
     */
    public GenericContentProps.Carousel model_Carousel = null;
    /**
     * Raw Function1 callback; equals, hashCode and diffing look only at whether it is set.
     */
    public Function1 listener_Function1 = null;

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
    public final void unbind(final GenericContentCarouselView o) {
        ((GenericContentCarouselView) o).setListener(null);
    }

    @Override
    public final void bind(final GenericContentCarouselView o) {
        GenericContentCarouselView object = (GenericContentCarouselView) o;
        object.setModel(model_Carousel);
        object.setListener(listener_Function1);
    }

    @Override
    public final void bind(final GenericContentCarouselView o, final EpoxyModel<?> previousModel) {
        GenericContentCarouselView object = (GenericContentCarouselView) o;
        // A previous model of another class gives nothing to diff against, so a full bind runs.
        if (!(previousModel instanceof GenericContentCarouselViewModel_)) {
            bind(object);
            return;
        }
        GenericContentCarouselViewModel_ that = (GenericContentCarouselViewModel_) previousModel;
        // If both are null nothing changes; otherwise setModel runs unless the two values are
        // equal.
        if (model_Carousel != null ? !model_Carousel.equals(that.model_Carousel) : that.model_Carousel != null) {
            object.setModel(model_Carousel);
        }
        // Replacing one non-null listener with another does not call setListener.
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            object.setListener(listener_Function1);
        }
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenericContentCarouselViewModel_)) return false;
        if (!super.equals(o)) return false;
        GenericContentCarouselViewModel_ that = (GenericContentCarouselViewModel_) o;
        if (model_Carousel != null ? !model_Carousel.equals(that.model_Carousel) : that.model_Carousel != null)
            return false;
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The zero terms leave only the super hash times 31^5 before the model hash is added; the
        // int wraps on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (model_Carousel != null ? model_Carousel.hashCode() : 0);
        result = 31 * result + (listener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericContentCarouselView o) {
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final GenericContentCarouselView o) {
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View v = new GenericContentCarouselView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final GenericContentCarouselView o, final int position) {
    }

    @Override
    public final void handlePostBind(final GenericContentCarouselView o, final int position) {
        GenericContentCarouselView object = (GenericContentCarouselView) o;
        // Reads what bind just stored on the view and pairs that model with the view's current
        // listener.
        GenericContentProps.Carousel model = object.model;
        // When the model is null the props are set to null, even if a listener is present.
        object.setProps(model != null ? new GenericContentCarouselView.PropsWithCallback(model, object.listener) : null);
    }

    @Override
    public final String toString() {
        return "GenericContentCarouselViewModel_{"
                + "model_Carousel=" + model_Carousel
                + "}"
                + super.toString();
    }
}
