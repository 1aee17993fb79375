/*
 * A no-argument Kotlin function that returns the fragment it was built with; the stored kind never
 * changes the result.
 */
package app.room;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment owner;

    public FragmentProvider(Fragment fragmentOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        // All three branches return the same owner, so any int kind gives the same fragment.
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
