/*
 * Debounced click handler for the language screen: type 0 asks LanguageFragment to select language
 * 2, and any other type selects language 3.
 */
package app.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClick extends util.DebouncingClickListener {
    public final int type;
    public final LanguageFragment fragment;

    public ToggleClick(LanguageFragment languageFragment, int i) {
        this.type = i;
        this.fragment = languageFragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        // The values 2 and 3 are passed to selectLanguage unchanged.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                this.fragment.selectLanguage(2);
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                this.fragment.selectLanguage(3);
                break;
        }
    }
}
