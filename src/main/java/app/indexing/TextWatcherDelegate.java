/*
 * Adapts TextWatcher to two optional Kotlin function listeners. A listener left null means that
 * callback does nothing.
 */
package app.indexing;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TextWatcherDelegate implements TextWatcher {
    public Function1 afterListener;
    /**
     * Receives the text, start, count and after values of beforeTextChanged, in that order.
     */
    public Function4 beforeListener;

    @Override
    public final void afterTextChanged(Editable editable) {
        Function1 listener = this.afterListener;
        if (listener != null) {
            listener.invoke(editable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Function4 listener = this.beforeListener;
        if (listener != null) {
            listener.invoke(charSequence, start, count, after);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
