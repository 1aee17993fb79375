/*
 * Marks a relationship card as handled and rewrites its IM message. Either kind asks ChatSession
 * for the user info of the conversation with a RelationshipCardStatusUpdater and sets the card's
 * handled flag. It then writes the card back as UTF-8 JSON into the message's custom element and
 * asks the V2TIM message manager to modify the message. Kind 0 passes 1 to the updater and uses
 * DispatchAdapter(26) for the result; every other kind passes 0 and uses DispatchAdapter(25).
 */
package app.gift;

import app.core.DispatchAdapter;
import app.chat.ChatSession;
import app.core.AppServiceLocator;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRelationshipCardMessageBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import util.JsonUtils;

public final class RelationshipCardHandler implements Function1 {
    public final CustomRelationshipCardMessageBean messageBean;
    /**
     * 0 selects the first branch; every other value shares the second, which differs only in the
     * updater flag and the adapter number.
     */
    public final int kind;
    /**
     * Passed to ChatSession.fetchUserInfo. The card argument of invoke is only null-checked and
     * never otherwise read.
     */
    public final String conversationId;

    public RelationshipCardHandler(int i, String str, CustomRelationshipCardMessageBean customRelationshipCardMessageBean) {
        this.kind = i;
        this.conversationId = str;
        this.messageBean = customRelationshipCardMessageBean;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Stays null unless the card exists and serializes to non-null JSON, and is then written
        // as is: with no card, setData receives null.
        byte[] bArr = null;
        switch (this.kind) {
            case 0:
                CustomRelationshipCardMessage customRelationshipCardMessage = (CustomRelationshipCardMessage) obj;
                Intrinsics.checkNotNullParameter(customRelationshipCardMessage, "it");
                String str2 = ChatSession.currentGroupId;
                // The user info request is started before the card is rewritten; its result is
                // handled by the updater, not here.
                ChatSession.fetchUserInfo(AppServiceLocator.getInstance(), this.conversationId, 0, new RelationshipCardStatusUpdater(this.messageBean, 1), (Function1) null, (Object) null, 26);
                CustomRelationshipCardMessage relationshipCardMessage = this.messageBean.getRelationshipCardMessage();
                if (relationshipCardMessage != null) {
                    // The handled flag must be set before serialization so that the JSON written
                    // into the message includes it.
                    relationshipCardMessage.setHandled(1);
                }
                V2TIMCustomElem customElem = this.messageBean.getV2TIMMessage().getCustomElem();
                CustomRelationshipCardMessage relationshipCardMessage2 = this.messageBean.getRelationshipCardMessage();
                if (relationshipCardMessage2 != null) {
                    String json = JsonUtils.toJson(relationshipCardMessage2);
                    if (json != null) {
                        bArr = json.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bArr, "getBytes(...)");
                    }
                }
                customElem.setData(bArr);
                // Modifies the message with the edited custom element; success or failure reaches
                // the DispatchAdapter.
                V2TIMManager.getMessageManager().modifyMessage(this.messageBean.getV2TIMMessage(), new DispatchAdapter(26));
                return unit;
            default:
                CustomRelationshipCardMessage customRelationshipCardMessage2 = (CustomRelationshipCardMessage) obj;
                Intrinsics.checkNotNullParameter(customRelationshipCardMessage2, "it");
                String str3 = ChatSession.currentGroupId;
                ChatSession.fetchUserInfo(AppServiceLocator.getInstance(), this.conversationId, 0, new RelationshipCardStatusUpdater(this.messageBean, 0), (Function1) null, (Object) null, 26);
                CustomRelationshipCardMessage relationshipCardMessage3 = this.messageBean.getRelationshipCardMessage();
                if (relationshipCardMessage3 != null) {
                    relationshipCardMessage3.setHandled(1);
                }
                V2TIMCustomElem customElem2 = this.messageBean.getV2TIMMessage().getCustomElem();
                CustomRelationshipCardMessage relationshipCardMessage4 = this.messageBean.getRelationshipCardMessage();
                if (relationshipCardMessage4 != null) {
                    String json2 = JsonUtils.toJson(relationshipCardMessage4);
                    if (json2 != null) {
                        bArr = json2.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bArr, "getBytes(...)");
                    }
                }
                customElem2.setData(bArr);
                V2TIMManager.getMessageManager().modifyMessage(this.messageBean.getV2TIMMessage(), new DispatchAdapter(25));
                return unit;
        }
    }
}
