/*
 * Feeds edits from the create-tribe form's text inputs back into the shared CreateTribeFragment.
 * All the work happens in afterTextChanged, and the mode fixed at construction chooses the branch.
 * One branch copies the text into the fragment's name and then re-checks the create button. The
 * other branch shows a character counter in the fragment's binding and copies the text into the
 * fragment's title field.
 */
package app.tribe;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FragmentCreateTribeBinding;

public final class InputTextWatcher implements TextWatcher {
    // 0: name input, otherwise content input
    public final int type;
    public final CreateTribeFragment fragment;

    private final void notifyChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyCountChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyAfterChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Any value of i other than 0 selects the content branch.
     */
    public InputTextWatcher(CreateTribeFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0: {
                // String.valueOf on a null Editable yields the four-letter text "null", not a null
                // name.
                String newValue = String.valueOf(editable);
                this.fragment.name = newValue;
                // This runs after the field is written, so the button check sees the new name.
                this.fragment.updateCreateButton();
                return;
            }
            default: {
                CreateTribeFragment createTribeFragment = this.fragment;
                FragmentCreateTribeBinding it = (FragmentCreateTribeBinding) createTribeFragment.getBinding();
                // With 12 characters the counter reads "12/500". A null editable gives a null
                // Integer, which String.valueOf turns into "null/500".
                Integer length = editable != null ? Integer.valueOf(editable.length()) : null;
                String counterText = String.valueOf(length) + "/500";
                it.counter.setText(counterText);
                String newValue2 = String.valueOf(editable);
                // The content text is stored in the fragment's title field, not in name.
                createTribeFragment.title = newValue2;
                return;
            }
        }
    }
}
