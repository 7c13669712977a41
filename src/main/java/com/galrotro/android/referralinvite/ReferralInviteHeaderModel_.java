/*
 * Describes the header row of the referral-invite list, inflated from referral_invite_header and
 * held in a fresh ReferralInviteHeaderHolder. The caller fills the advocate bonus, prospect bonus,
 * listener and context through chainable setters, and each setter calls onMutation first. equals
 * and hashCode compare the two bonuses by value but the listener and context only by whether they
 * are null. A row whose only change is a new listener or context therefore counts as unchanged.
 */
package com.galrotro.android.referralinvite;

import android.content.Context;
import android.view.ViewParent;
import com.galrotro.domain.common.model.user.AuthUser;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.R;
import com.galrotro.android.referralinvite.ReferralInviteHeaderModel.Companion.ReferralInviteHeaderHolder;

public class ReferralInviteHeaderModel_ extends ReferralInviteHeaderModel implements GeneratedModel<ReferralInviteHeaderHolder> {

    /**
     * This hook and the post-bind, visibility and unbind hooks below do nothing.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ReferralInviteHeaderHolder object, final int position) {
    }

    @Override
    public void handlePostBind(final ReferralInviteHeaderHolder object, int position) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final ReferralInviteHeaderHolder object) {
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ReferralInviteHeaderHolder object) {
    }

    @Override
    public void unbind(ReferralInviteHeaderHolder object) {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.referral_invite_header;
    }

    /**
     * createNewHolder ignores the parent and builds a new holder each time, so each holder belongs
     * to one view.
     */
    @Override
    public ReferralInviteHeaderHolder createNewHolder(ViewParent parent) {
        return new ReferralInviteHeaderHolder();
    }

    /**
     * The id overloads return this class so the bonus and listener setters can follow in a chain.
     */
    @Override
    public ReferralInviteHeaderModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReferralInviteHeaderModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReferralInviteHeaderModel_ that = (ReferralInviteHeaderModel_) o;
        // The bonuses are compared through AuthUser.ReferralBonus.equals, and two null bonuses
        // count as equal.
        if (advocateBonus != null ? !advocateBonus.equals(that.advocateBonus) : that.advocateBonus != null) {
            return false;
        }
        if (prospectBonus != null ? !prospectBonus.equals(that.prospectBonus) : that.prospectBonus != null) {
            return false;
        }
        // Only null-ness is compared here, so replacing one non-null listener with another keeps
        // the models equal and does not cause a rebind.
        if((listener == null) != (that.listener == null)) {
            return false;
        }
        // The same null-only rule applies to context, so a new Context instance alone does not
        // make the row differ.
        if((context == null) != (that.context == null)) {
            return false;
        }
        return true;
       }

    @Override
    public int hashCode() {
      // The hash starts from the superclass hash and mixes in the same fields that equals uses.
      int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + ((advocateBonus != null ? advocateBonus.hashCode() : 0));
        result = 31 * result + ((prospectBonus != null ? prospectBonus.hashCode() : 0));
        // The listener and context add 1 when set and 0 when null, which matches the null-only
        // test in equals.
        result = 31 * result + ((listener != null ? 1 : 0));
        result = 31 * result + ((context != null ? 1 : 0));
        return result;
      }

    @Override
    public String toString() {
      // The listener and context print through their own toString, unlike equals, which ignores
      // everything about them except null-ness.
      return "ReferralInviteHeaderModel_{" +
          "advocateBonus=" + advocateBonus +
          ", prospectBonus=" + prospectBonus +
          ", listener=" + listener +
          ", context=" + context +
          "}" + super.toString();
    }

    @Override
    public ReferralInviteHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ReferralInviteHeaderModel_ id(long id) {
        // super.id(long) clears hasDefaultId, marking the id as explicitly chosen.
        super.id(id);
        return this;
    }
    /**
     * The setters store what they are given and do not check it, so a null bonus is kept as it is.
     */
    public ReferralInviteHeaderModel_ advocateBonus(AuthUser.ReferralBonus advocateBonus) {
        onMutation();
        this.advocateBonus = advocateBonus;
        return this;
    }

    public ReferralInviteHeaderModel_ prospectBonus(AuthUser.ReferralBonus prospectBonus) {
        onMutation();
        this.prospectBonus = prospectBonus;
        return this;
    }

    /**
     * onMutation comes before the write on every setter here, so Epoxy learns of a change before
     * the field changes.
     */
    public ReferralInviteHeaderModel_ listener(ReferralInviteListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public ReferralInviteHeaderModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }
}
