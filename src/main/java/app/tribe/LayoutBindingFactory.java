package app.tribe;


import app.tribe.adapter.GroupListAdapter;
import app.tribe.adapter.MemberListAdapter;
import app.ui.binding.LayoutBinding;
import kotlin.jvm.functions.Function0;
import util.JsonUtils;

// Lazily creates the tribe detail view binding and its list adapters; caseId selects which one.
public final class LayoutBindingFactory implements Function0 {
    public final int caseId;
    public final TribeDetailFragment2 host;

    public LayoutBindingFactory(TribeDetailFragment2 tribeDetailFragment2, int i) {
        this.caseId = i;
        this.host = tribeDetailFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The tribe header (LayoutBinding), inflated without a parent; the fragment adds
                // it to the member list as a header view.
                return LayoutBinding.inflate(this.host.getLayoutInflater());
            case 1:
                // Case 1 builds the member adapter with the flag true and the default row
                // background; case 2 sets the flag false and picks a themed placeholder.
                return new MemberListAdapter(this.host, true);
            case 2:
                // The placeholder drawable depends on the theme flag, so the choice is made each
                // time the adapter is created.
                int avatarPlaceHolder = JsonUtils.isAlternateTheme() ? 2131231378 : 2131231377;
                return new MemberListAdapter(this.host, false, avatarPlaceHolder);
            default:
                // Every caseId other than 0, 1 and 2 falls through to the group list adapter.
                return new GroupListAdapter(this.host);
        }
    }
}
