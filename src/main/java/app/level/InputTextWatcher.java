/*
 * A text watcher that copies EditProfileFragment's input fields back into its state: kind 0
 * watches the nickname and any other kind watches the bio. Only afterTextChanged does work; the
 * before and on-change callbacks return at once for every kind.
 */
package app.level;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ProfileBinding2;

public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final EditProfileFragment holder;

    public InputTextWatcher(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.holder = editProfileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" rather than an empty
                // string.
                this.holder.nickname = String.valueOf(editable);
                // The button is refreshed after the nickname is stored, so its state reflects the
                // new value.
                this.holder.updateButtonState();
                return;
            default:
                // The counter shows the current length over a fixed 1000; for example, 42
                // characters give "42/1000", and a null Editable gives "null/1000".
                EditProfileFragment editProfileFragment = this.holder;
                ((ProfileBinding2) editProfileFragment.getBinding()).tvCount.setText(String.valueOf(editable != null ? Integer.valueOf(editable.length()) : null) + "/1000");
                editProfileFragment.bio = String.valueOf(editable);
                // Runs after bio has been stored.
                EditProfileFragment.scrollToContent(editProfileFragment);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void onNicknameBeforeChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onNicknameChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onBioBeforeChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onBioChanged(int start, int before, int count, CharSequence charSequence) {
    }
}
