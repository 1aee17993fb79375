package com.bumptech.glide;

import common.ObjectUtil;
import key.Key;
import encoded.Keys;

/**
 * Equality and hash depend only on the key field b, so two instances with equal keys collide as
 * equal regardless of subclass state.
 */
public abstract class o_2 implements Cloneable {
    public Key b = Keys.EMPTY_KEY;

    @Override
    public final o_2 clone() {
        try {
            // Being Cloneable makes this call succeed, so the catch is only reached if that
            // interface is removed.
            return (o_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof o_2)) {
            return false;
        }
        o_2 baseOptions = (o_2) obj;
        return ObjectUtil.equalOrBothNull(this.b, baseOptions.b);
    }

    @Override
    public int hashCode() {
        Key key = this.b;
        if (key != null) {
            return key.hashCode();
        }
        return 0;
    }
}
