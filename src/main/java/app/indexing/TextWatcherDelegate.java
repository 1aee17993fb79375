package app.indexing;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that forwards after-change and before-change events to optional listeners;
 * onTextChanged is deliberately empty.
 */
public final class TextWatcherDelegate implements TextWatcher {
    /**
     * May be null; the matching event is then ignored.
     */
    public Ya.b_2 afterListener;
    public Ya.e_2 beforeListener;

    @Override
    public final void afterTextChanged(Editable editable) {
        Ya.b_2 listener = this.afterListener;
        if (listener != null) {
            listener.invoke(editable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Ya.e_2 listener = this.beforeListener;
        if (listener != null) {
            listener.g(charSequence, start, count, after);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
