/*
 * Describes one contact-entry row for an Epoxy list, inflated from the
 * referral_email_contact_entry layout. Four state fields (clearHint, clearFocus, clearUserInput
 * and lastInput) are set through chainable setters, and each setter calls onMutation before it
 * writes. equals and hashCode first defer to the superclass and then compare those four fields,
 * which lets Epoxy's diffing decide whether a row with the same id has to be bound again.
 */
package com.galrotro.android.referralemail;

import android.text.TextWatcher;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.R;
import com.galrotro.android.referralemail.UserInputModel.Companion.UserInputHolder;

public class UserInputModel_ extends UserInputModel implements GeneratedModel<UserInputHolder> {

    /**
     * The text watcher and the two listeners go straight to the superclass, and equals and
     * hashCode in this class never look at them.
     */
    public UserInputModel_(TextWatcher textWatcher, View.OnKeyListener keyListener, View.OnTouchListener clearTouchListener) {
        super(textWatcher, keyListener, clearTouchListener);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.referral_email_contact_entry;
    }

    /**
     * This hook and the pre-bind, visibility and unbind hooks below are empty, so Epoxy's calls to
     * them add nothing here.
     */
    @Override
    public void handlePostBind(final UserInputHolder object, int position) {
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final UserInputHolder object, final int position) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final UserInputHolder object) {
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final UserInputHolder object) {
    }

    @Override
    public void unbind(UserInputHolder object) {
    }

    /**
     * Equality decides whether Epoxy treats an updated model as changed, so leaving a field out of
     * this method means a change to it alone would not trigger a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without reaching the field
        // checks.
        if (!(o instanceof UserInputModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserInputModel_ that = (UserInputModel_) o;
        if (clearHint != that.clearHint) {
            return false;
        }
        if (clearFocus != that.clearFocus) {
            return false;
        }
        if (clearUserInput != that.clearUserInput) {
            return false;
        }
        // The check is null-safe: two null values count as equal, while one null and one non-null
        // value do not.
        if (lastInput != null ? !lastInput.equals(that.lastInput) : that.lastInput != null) {
            return false;
        }
        return true;
       }

    @Override
    public int hashCode() {
      // The hash folds in the same fields as equals, so equal models always get equal hashes.
      int result = super.hashCode();
        // These four steps add zero, so they only multiply the running value; a superclass hash of
        // h becomes h × 31⁴ before any field counts.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Booleans add 1 or 0, so clearHint true with the other two flags false turns a running r
        // into ((r×31+1)×31)×31.
        result = 31 * result + (clearHint ? 1 : 0);
        result = 31 * result + (clearFocus ? 1 : 0);
        result = 31 * result + (clearUserInput ? 1 : 0);
        result = 31 * result + ((lastInput != null ? lastInput.hashCode() : 0));
        return result;
      }

    @Override
    public String toString() {
      // The fields come first and the superclass text follows the closing brace.
      return "UserInputModel_{" +
          "clearHint=" + clearHint +
          ", clearFocus=" + clearFocus +
          ", clearUserInput=" + clearUserInput +
          ", lastInput=" + lastInput +
          "}" + super.toString();
    }

    /**
     * The id overloads only narrow the return type, so chained setter calls keep this class.
     */
    @Override
    public UserInputModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public UserInputModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UserInputModel_ id(long id) {
        // super.id(long) clears hasDefaultId, marking the id as explicitly chosen.
        super.id(id);
        return this;
    }
    /**
     * onMutation runs before the assignment on every setter, so a changed field is flagged to
     * Epoxy before its value changes.
     */
    public UserInputModel_ clearHint(boolean clearHint) {
        onMutation();
        this.clearHint = clearHint;
        return this;
    }

    public UserInputModel_ clearFocus(boolean clearFocus) {
        onMutation();
        this.clearFocus = clearFocus;
        return this;
    }

    public UserInputModel_ clearUserInput(boolean clearUserInput) {
        onMutation();
        this.clearUserInput = clearUserInput;
        return this;
    }

    /**
     * lastInput is compared with String.equals, so a new string with the same text does not count
     * as a change.
     */
    public UserInputModel_ lastInput(String lastInput) {
        onMutation();
        this.lastInput = lastInput;
        return this;
    }
}
