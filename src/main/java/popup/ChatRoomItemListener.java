package popup;

import android.view.View;

import floatwindow.FloatWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The click callback of the minimized chat-room float window (FloatWindow.onClickListener, a (window, view) function),
 * under the name its R8 implementer app.level.MultiActionListener uses.
 */
public interface ChatRoomItemListener extends Function2<FloatWindow, View, Unit> {
    void onChatRoomItemClick(FloatWindow popup, View view);

    @Override
    default Unit invoke(FloatWindow popup, View view) {
        onChatRoomItemClick(popup, view);
        return Unit.INSTANCE;
    }
}
