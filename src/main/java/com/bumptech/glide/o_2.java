/*
 * Abstract base options whose one declared field is a transition factory, defaulting to the no-op
 * transition. Clones are shallow field copies from Object.clone, and equality and hash code both
 * come from that factory alone.
 */
package com.bumptech.glide;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.NoTransition;

public abstract class o_2 implements Cloneable {
    public TransitionFactory b = NoTransition.getFactory();

    @Override
    public final o_2 clone() {
        try {
            return (o_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable, Object.clone does not throw here; the wrap
            // only satisfies the checked signature.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof o_2)) {
            return false;
        }
        o_2 baseOptions = (o_2) obj;
        return Util.bothNullOrEqual(this.b, baseOptions.b);
    }

    @Override
    public int hashCode() {
        TransitionFactory key = this.b;
        if (key != null) {
            return key.hashCode();
        }
        // A null factory hashes to 0, which agrees with equals treating two null factories as
        // equal.
        return 0;
    }
}
