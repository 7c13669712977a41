/*
 * Describes one share-option row of the referral-invite list, inflated from referral_invite_option
 * and held in a new ReferralInviteOptionHolder. A ShareOption, a listener and a context are set
 * through chainable setters, and each setter calls onMutation before it writes. equals and
 * hashCode compare the ShareOption by value and the context and listener only by null-ness, so two
 * rows match when they offer equal options and both have a context and a listener set.
 */
package com.galrotro.android.referralinvite;

import android.content.Context;
import android.view.ViewParent;
import com.galrotro.android.ui.presenter.referralinvite.ShareOption;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.R;
import com.galrotro.android.referralinvite.ReferralInviteOptionModel.Companion.ReferralInviteOptionHolder;

public class ReferralInviteOptionModel_ extends ReferralInviteOptionModel implements GeneratedModel<ReferralInviteOptionHolder> {

    /**
     * The bind, visibility and unbind hooks of this class are all empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ReferralInviteOptionHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final ReferralInviteOptionHolder object, int position) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final ReferralInviteOptionHolder object) {
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ReferralInviteOptionHolder object) {
    }

    @Override
    public void unbind(ReferralInviteOptionHolder object) {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.referral_invite_option;
    }

    /**
     * Each call returns a new holder and does not use the parent.
     */
    @Override
    public ReferralInviteOptionHolder createNewHolder(ViewParent parent) {
        return new ReferralInviteOptionHolder();
    }

    /**
     * The id overloads return this class so setter chains can continue after an id is set.
     */
    @Override
    public ReferralInviteOptionModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReferralInviteOptionModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReferralInviteOptionModel_ that = (ReferralInviteOptionModel_) o;
        // The ShareOption is compared with its own equals, and two null values count as equal.
        if (shareOption != null ? !shareOption.equals(that.shareOption) : that.shareOption != null) {
            return false;
        }
        // The context and listener are compared only for null versus non-null, so passing a
        // different Context alone leaves the models equal.
        if((context == null) != (that.context == null)) {
            return false;
        }
        if((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
       }

    @Override
    public int hashCode() {
      // The four zero steps only multiply the superclass hash by 31⁴. The option's hash is then
      // added, followed by 1 or 0 for each of context and listener.
      int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + ((shareOption != null ? shareOption.hashCode() : 0));
        result = 31 * result + ((context != null ? 1 : 0));
        result = 31 * result + ((listener != null ? 1 : 0));
        return result;
      }

    @Override
    public String toString() {
      // The superclass text follows the closing brace of this class's field list.
      return "ReferralInviteOptionModel_{" +
          "shareOption=" + shareOption +
          ", context=" + context +
          ", listener=" + listener +
          "}" + super.toString();
    }

    @Override
    public ReferralInviteOptionModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ReferralInviteOptionModel_ id(long id) {
        // super.id(long) clears hasDefaultId, marking the id as explicitly chosen.
        super.id(id);
        return this;
    }
    /**
     * The setter calls onMutation and then stores the option without checking it, so null is
     * accepted and compares equal to another null.
     */
    public ReferralInviteOptionModel_ shareOption(ShareOption shareOption) {
        onMutation();
        this.shareOption = shareOption;
        return this;
    }

    public ReferralInviteOptionModel_ listener(ReferralInviteListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Although context is stored here, any Context instance counts the same in equals and
     * hashCode, so only setting it to null or from null changes equality.
     */
    public ReferralInviteOptionModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }
}
