/*
 * Lazily builds an object for a ranks fragment: type 0 inflates a feed item binding with the
 * fragment's layout inflater, and any other type creates a rank user adapter for that fragment.
 */
package app.home;

import app.ui.binding.FeedItemBinding;
import kotlin.jvm.functions.Function0;

public final class FragmentBindingFactory implements Function0<Object> {
    public final int type;
    public final RanksFragment fragment;

    public FragmentBindingFactory(RanksFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return FeedItemBinding.inflate(fragment.getLayoutInflater());
            default:
                return new RankUserAdapter(fragment);
        }
    }
}
