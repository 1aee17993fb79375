package app.home;

import app.ui.binding.BannerBinding;
import kotlin.jvm.functions.Function0;

/**
 * Types 0 and 2 both inflate a banner binding; 1 gives the event adapter, and any other
 * type the rank banner adapter.
 */
public final class RoomsFragmentFactory implements Function0<Object> {
    public final int type;
    public final HotTabFragment fragment;

    public RoomsFragmentFactory(HotTabFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return BannerBinding.inflate(fragment.getLayoutInflater());
            case 1:
                return new EventBannerAdapter(fragment);
            case 2:
                return BannerBinding.inflate(fragment.getLayoutInflater());
            default:
                return new RankBannerAdapter(fragment);
        }
    }
}
