package app.level;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The pages of the relationship tab (ListViewModel, CallbackHub type 2 sets it once the props list came):
 * kind 0, the three relation pages (bestie, couple, close friend), each an EvnoTiaFragment with its "index".
 */
public final class PrefsHolder extends FragmentStateAdapter {
    public final ListViewModel owner;
    public final int kind;

    public PrefsHolder(ListViewModel owner, int kind) {
        super(owner);
        this.owner = owner;
        this.kind = kind;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        EvnoTiaFragment page = new EvnoTiaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
