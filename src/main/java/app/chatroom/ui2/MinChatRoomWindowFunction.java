/*
 * Adapts four MinChatRoomWindow static handlers to one Function1. The kind given at construction
 * picks the handler, which receives the window and the invoke argument, and its return value is
 * passed back.
 */
package app.chatroom.ui2;

import com.prilevio.app.ui.room.dialog.MinChatRoomWindow;

import kotlin.jvm.functions.Function1;

public final class MinChatRoomWindowFunction implements Function1 {

    public final int kind;

    public final MinChatRoomWindow window;

    public MinChatRoomWindowFunction(MinChatRoomWindow window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {

            case 0:
                return MinChatRoomWindow.showChatRoomMinViewHandler(window, obj);
            case 1:
                return MinChatRoomWindow.micSpeakingHandler(window, obj);
            case 2:
                return MinChatRoomWindow.chatRoomUserStateHandler(window, obj);
            // Any kind other than 0, 1 or 2 closes the minimized view.
            default:
                return MinChatRoomWindow.closeChatRoomMinViewHandler(window, obj);
        }
    }
}
