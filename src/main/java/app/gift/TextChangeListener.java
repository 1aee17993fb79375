package app.gift;

import kotlin.Unit;

/**
 * Stores the latest edit text in the holder and ignores the position arguments.
 */
public final class TextChangeListener implements Ya.e_2 {
    public final Za.v_2 holder;

    public TextChangeListener(Za.v_2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object g(Object text, Object start, Object before, Object count) {
        CharSequence charSequence = (CharSequence) text;
        ((Integer) start).intValue();
        ((Integer) before).intValue();
        ((Integer) count).intValue();
        String value = charSequence != null ? charSequence.toString() : null;
        // Null text is stored as an empty string, so the holder never holds null.
        if (value == null) {
            value = "";
        }
        this.holder.b = value;
        return Unit.INSTANCE;
    }
}
