package eb;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.ThreadRandomBase;

/**
 * The random source util.random.DiceKeys picks when the SDK level is unknown or 34 and up: the JDK's
 * ThreadLocalRandom of the calling thread.
 */
public final class ModernRandom extends ThreadRandomBase {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }

    @Override
    public int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
