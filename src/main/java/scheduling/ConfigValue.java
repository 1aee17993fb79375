/*
 * Holds one priority's scheduling settings (a base delta, a maximum delay and a set of flags) and
 * gives them value equality and a matching hash.
 */
package scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // All three fields must match. A null flags set makes this call, and hashCode, throw.
        if (o instanceof ConfigValue) {
            ConfigValue other = (ConfigValue) o;
            return this.delta == other.delta && this.maxAllowedDelay == other.maxAllowedDelay
                    && this.flags.equals(other.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        // Each long is folded into an int by xoring its high and low halves. The results are then
        // combined with xor and the multiplier 1000003, so equal values always produce equal
        // hashes.
        return this.flags.hashCode() ^ (((int) (delta ^ delta >>> 32) ^ 0xf4243) * 1000003
                ^ (int) (maxAllowedDelay >>> 32 ^ maxAllowedDelay)) * 1000003;
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
