/*
 * Serves two unrelated callbacks, chosen by which constructor was used. Kind 0 receives a picked
 * image file. It builds a chat message bean from the file path and shows it locally in the room's
 * chat fragment. It appends the same bean to the shared room controller's roomEventListeners list.
 * It then builds a separate IM SDK image message from the same path and sends it to the group
 * named by the room id. Kind 1 ignores its argument and opens the gift panel.
 */
package app.room;

import android.view.View;

import app.chat.GroupChatManager;
import app.room2.RoomChatFragment;
import app.params.KeyParamsBuilder;
import app.level.SendMessageAction;
import app.level.ActionHandler;
import app.liveroom.ChatRoomRtcController;
import text.StringFormat;
import util.JsonUtils;
import vote.VoteDialogChoiceListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.yzion.baselib.utils.ImageFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.Logger2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ImageSendCallback implements Function1 {
    public final int kind;
    public final RoomFragment fragment;

    /**
     * Picker-result mode (kind 0), used as the image picker's result callback.
     */
    public ImageSendCallback(RoomFragment roomChatFragment) {
        this.kind = 0;
        this.fragment = roomChatFragment;
    }

    /**
     * The view is not stored. This form exists only to select kind 1, which opens the gift panel.
     */
    public ImageSendCallback(View view, RoomFragment roomChatFragment) {
        this.kind = 1;
        this.fragment = roomChatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The cast sits outside the try block, so an argument that is not an ImageFile
                // throws to the caller instead of being printed.
                ImageFile imageFile = (ImageFile) obj;
                Logger2.logInfo(StringFormat.format("launchSelectPhoto:", JsonUtils.toJson(imageFile)));
                String str = imageFile.getPath();
                try {
                    TUIMessageBean buildImageMessage = ChatMessageBuilder.buildImageMessage(str);
                    // A null bean means nothing is shown, recorded or sent for this image.
                    if (buildImageMessage != null) {
                        RoomChatFragment gameFragment = this.fragment.getGameFragment();
                        if (gameFragment != null) {
                            gameFragment.addMessage(buildImageMessage);
                        }
                        // roomState is static on RoomFragment and shared across the room. When it
                        // or its list is missing, the local display above still happens.
                        ChatRoomRtcController roomState = RoomFragment.roomState;
                        if (roomState != null) {
                            CopyOnWriteArrayList copyOnWriteArrayList = roomState.roomEventListeners;
                            if (copyOnWriteArrayList != null) {
                                copyOnWriteArrayList.add(buildImageMessage);
                            }
                        }
                        GroupChatManager groupChatManager = GroupChatManager.getInstance();
                        String valueOf = String.valueOf(this.fragment.roomId);
                        ActionHandler sendResultAction = new ActionHandler(28);
                        SendMessageAction sendMessageAction = new SendMessageAction(buildImageMessage, 9);
                        // The message that actually goes out is created here from the same path.
                        // It is not the bean that was added to the local chat list above.
                        V2TIMMessage createImageMessage = V2TIMManager.getMessageManager().createImageMessage(str);
                        // The receiver is null and the group id is the room id as a string, so
                        // this is a group send with priority 2 and onlineUserOnly set to true. The
                        // result is handed to a listener that wraps ActionHandler kind 28 and
                        // SendMessageAction kind 9, the latter built around the local bean.
                        V2TIMManager.getMessageManager().sendMessage(createImageMessage, null, valueOf, 2, true, null, new VoteDialogChoiceListener(25, sendResultAction, sendMessageAction));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return unit;
            default:
                this.fragment.showGiftPanel();
                return unit;
        }
    }
}
