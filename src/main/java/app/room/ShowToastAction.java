/*
 * Provides shared toast actions for mic seat calls. The room's take-mic, unban and ban paths
 * receive TOAST_OTHER, TOAST_ALT and TOAST_DEFAULT as their messages. Each instance shows a string
 * resource as a toast and returns Unit. Kind 0 shows enter_room_mic_fail, and kinds 1 and 2 show
 * the same enter_room_pwd_error text.
 */
package app.room;

import util.JsonUtils;
import com.prilevio.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.ResourceUtils;

public final class ShowToastAction implements Function0 {
    public static final ShowToastAction TOAST_DEFAULT;
    public static final ShowToastAction TOAST_ALT;
    /**
     * This field is set by its own initializer and the other two by the static block that follows.
     * All three are ready once class initialization finishes.
     */
    public static final ShowToastAction TOAST_OTHER = new ShowToastAction(2);
    public final int kind;

    static {
        ShowToastAction showToastAction = new ShowToastAction(0);
        TOAST_DEFAULT = showToastAction;
        TOAST_ALT = new ShowToastAction(1);
    }

    public ShowToastAction(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                JsonUtils.showToast(ResourceUtils.getString(R.string.enter_room_mic_fail, null));
                break;
            case 1:
                JsonUtils.showToast(ResourceUtils.getString(R.string.enter_room_pwd_error, null));
                break;
            // Kind 2 (TOAST_OTHER) and any unknown kind end up here and show the same text as kind
            // 1.
            default:
                JsonUtils.showToast(ResourceUtils.getString(R.string.enter_room_pwd_error, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
