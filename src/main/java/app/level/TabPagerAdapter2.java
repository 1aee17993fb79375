/*
 * ViewPager2 adapter whose pageKind, fixed at construction, picks both the page count and the
 * fragment built for each position. getItemCount returns 3, 2, 2, 4 and 3 for kinds 0 to 4, and 3
 * for any other kind. createFragment builds a new fragment on each call, mostly carrying an index
 * or type argument in a Bundle. Positions beyond a kind's explicit cases yield a plain Fragment
 * with no arguments. Because each count matches those cases, the pager, which asks only for
 * positions below the count, never requests them.
 */
package app.level;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.EventListFragment;
import app.home.HotTabFragment;
import app.home.RankTabFragment;
import app.home.RankTabsFragment;
import app.home.RoomListFragment;
import app.home.TabHostFragment;
import app.game.TypedListFragment;
import app.game.TypedListFragment2;

public final class TabPagerAdapter2 extends FragmentStateAdapter {
    // 决定创建哪一组页面
    public final int pageKind;
    public TabPagerAdapter2(Fragment fragment, int pageKind) {
        super(fragment);
        this.pageKind = pageKind;
    }

    @Override
    public Fragment createFragment(int position) {
        // Kinds 0 to 4 have their own page sets, and any other value falls through to the
        // RankTabFragment set.
        switch (this.pageKind) {
            // Every position gets an EvnoTiaFragment whose index argument is the position itself,
            // so the three pages receive 0, 1 and 2.
            case 0: {
                Fragment fragment2 = new EvnoTiaFragment();
                Bundle args2 = new Bundle();
                args2.putInt("index", position);
                fragment2.setArguments(args2);
                return fragment2;
            }
            case 1: {
                // Both pages use TypedListFragment and differ only by type: position 0 passes 1,
                // and position 1 passes 2.
                switch (position) {
                    case 0: {
                        Fragment fragment = new TypedListFragment();
                        Bundle args = new Bundle();
                        args.putInt("type", 1);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 1: {
                        Fragment fragment = new TypedListFragment();
                        Bundle args = new Bundle();
                        args.putInt("type", 2);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    default:
                        return new Fragment();
                }
            }
            case 2: {
                // Same position-to-type mapping as kind 1, but using TypedListFragment2.
                switch (position) {
                    case 0: {
                        Fragment fragment = new TypedListFragment2();
                        Bundle args = new Bundle();
                        args.putInt("type", 1);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 1: {
                        Fragment fragment = new TypedListFragment2();
                        Bundle args = new Bundle();
                        args.putInt("type", 2);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    default:
                        return new Fragment();
                }
            }
            case 3: {
                Fragment fragment;
                Bundle args;
                // Positions 0 and 1 return early with their own argument handling. Positions 2 and
                // 3 break out to the shared code below.
                switch (position) {
                    case 0: {
                        args = new Bundle();
                        fragment = new RoomListFragment();
                        // 此页只设空参数
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 1: {
                        // 此页不设参数
                        fragment = new HotTabFragment();
                        return fragment;
                    }
                    case 2: {
                        fragment = new TabHostFragment();
                        args = new Bundle();
                        break;
                    }
                    case 3: {
                        fragment = new RankTabsFragment();
                        args = new Bundle();
                        break;
                    }
                    default:
                        return new Fragment();
                }
                // Reached only from positions 2 and 3, so fragment and args are always assigned
                // here. Both get index 0 regardless of position.
                args.putInt("index", 0);
                fragment.setArguments(args);
                return fragment;
            }
            case 4: {
                // The type argument equals the position, so pages 0, 1 and 2 pass 0, 1 and 2.
                switch (position) {
                    case 0: {
                        Fragment fragment = new EventListFragment();
                        Bundle args = new Bundle();
                        args.putInt("type", 0);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 1: {
                        Fragment fragment = new EventListFragment();
                        Bundle args = new Bundle();
                        args.putInt("type", 1);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 2: {
                        Fragment fragment = new EventListFragment();
                        Bundle args = new Bundle();
                        args.putInt("type", 2);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    default:
                        return new Fragment();
                }
            }
            // Taken by every pageKind outside 0 to 4. The index argument equals the position, from
            // 0 to 2.
            default: {
                switch (position) {
                    case 0: {
                        Fragment fragment = new RankTabFragment();
                        Bundle args = new Bundle();
                        args.putInt("index", 0);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 1: {
                        Fragment fragment = new RankTabFragment();
                        Bundle args = new Bundle();
                        args.putInt("index", 1);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    case 2: {
                        Fragment fragment = new RankTabFragment();
                        Bundle args = new Bundle();
                        args.putInt("index", 2);
                        fragment.setArguments(args);
                        return fragment;
                    }
                    default:
                        return new Fragment();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each count equals the number of explicit positions createFragment handles for that kind.
        // For example, kind 3 returns 4 for positions 0 to 3.
        switch (this.pageKind) {
            // Kind 0 has no position switch, so all three of its pages come from the single
            // EvnoTiaFragment branch.
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 3;
            default:
                return 3;
        }
    }
}
