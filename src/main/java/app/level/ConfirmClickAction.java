package app.level;

import android.view.View;
import android.webkit.JsResult;

/**
 * Click handler for a script dialog's OK button; every kind confirms the pending JsResult, so the
 * page is released from its wait.
 */
public final class ConfirmClickAction implements Ya.b_2 {
    public final int kind;

    public final android.webkit.JsResult result;


    public ConfirmClickAction(android.webkit.JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    /**
     * Returns the unit value because the callback contract requires a result even though none is
     * used.
     */
    public final Object invoke(Object value) {
        android.view.View view = (android.view.View) value;
        switch (kind) {
            case 0: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            case 1: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            case 2: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            case 3: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            case 4: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            case 5: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            case 6: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
            default: {
                Za.j_2.f(view, "it");
                result.confirm();
            } break;
        }
        return La.q_2.a;
    }
}
