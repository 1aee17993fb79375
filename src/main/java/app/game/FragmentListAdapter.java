/*
 * Supplies a ViewPager2 with pages taken from a prepared list of Fragment objects. The page count
 * is the list size, and position i returns element i of the list. The kind only changes which
 * constructor arguments are null-checked, not the paging.
 */
package app.game;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final int kind;
    /**
     * The fragments are returned as they are, not created anew, so the list order is the page
     * order.
     */
    public final ArrayList list;

    public FragmentListAdapter(Fragment fragment, ArrayList list2, int i) {
        super(fragment);
        this.kind = i;
        // Kind 2 checks only the fragment; the other kinds also check the list and throw
        // NullPointerException when it is null.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(list2, "list");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(list2, "list");
                break;
        }
        this.list = list2;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.list.size();
            case 1:
                return this.list.size();
            default:
                return this.list.size();
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.kind) {
            case 0:
                Object obj = this.list.get(i);
                // A null element fails this check rather than being returned.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                return (Fragment) obj;
            case 1:
                Object obj2 = this.list.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                return (Fragment) obj2;
            default:
                Object obj3 = this.list.get(i);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                return (Fragment) obj3;
        }
    }
}
