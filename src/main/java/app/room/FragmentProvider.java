package app.room;

import functions.ValueProducer;
import runtime.LambdaBase;

/**
 * Supplies the owning fragment lazily; every kind returns the same owner, so kind changes nothing
 * in the result.
 */
public final class FragmentProvider extends LambdaBase implements ValueProducer {
    public final int kind;
    public final androidx.fragment.app.I_2 owner;

    public FragmentProvider(androidx.fragment.app.I_2 fragmentOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner;
            case 1:
                return this.owner;
            default:
                return this.owner;
        }
    }
}
