package app.level

import android.text.Editable
import android.text.TextWatcher

/** A watcher that hands each edited text, as a String, to [onText] (after the change). */
fun TextInputWatcher(onText: (String) -> Unit): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onText(s.toString())
    }
}
