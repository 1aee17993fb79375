/*
 * Receives new IM messages and ignores them, since its only override has an empty body.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;

public final class ImMessageListener extends V2TIMAdvancedMsgListener {

   @Override
   public void onRecvNewMessage(V2TIMMessage message) {
   }

}
