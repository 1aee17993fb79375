/*
 * Turns an IM message into a short text summary, and exposes a channel id for push notifications
 * plus a lazily built shared instance. getMessageSummary branches on the element type and pulls
 * label strings from app resources. Any exception along the way falls back to the generic summary
 * string.
 */
package app.chat;

import events.EventMessage;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import util.ResourceUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.tuiofflinepush.PrivateConstants;

public final class PushMessageFormatter extends AsyncExecutor {

   public static final String fcmChannelId;
   public static final Lazy<PushMessageFormatter> lazyValue;

   static {
      String fcmPushChannelId = PrivateConstants.fcmPushChannelId;
      // Class initialization fails with a null-pointer exception if the configured channel id is
      // null.
      Intrinsics.checkNotNullExpressionValue(fcmPushChannelId, "fcmPushChannelId");
      fcmChannelId = fcmPushChannelId;
      // Built on first access; SYNCHRONIZED mode makes concurrent first callers share one
      // instance.
      lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventMessage(7));
   }

   /**
    * Text messages return their own text. Image and sound messages get fixed labels, with the
    * duration added for sound. Custom messages get a string picked by businessID, and every other
    * type gets the generic string.
    */
   public String getMessageSummary(V2TIMMessage information) {
      String textElem;
      String simpleMsg;
      try {
         int elemType = information.getElemType();
         if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            textElem = information.getTextElem().getText();
            Intrinsics.checkNotNullExpressionValue(textElem, "getText(...)");
            return textElem;
         } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return ResourceUtils.getString(2131887331, null);
         } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            byte[] customData = information.getCustomElem().getData();
            Intrinsics.checkNotNullExpressionValue(customData, "getData(...)");
            // Payload bytes are read as UTF-8 JSON; malformed data throws and lands in the catch
            // below.
            JSONObject data = new JSONObject(new String(customData, Charsets.UTF_8));
            // A missing businessID gives null, which matches no case and selects the generic
            // string; room and gift names are passed along to the string lookup.
            String bisData = data.optString("businessID", null);
            String defaultText;
            if ("share_room".equals(bisData)) {
               defaultText = ResourceUtils.getString(2131887335, data.optString("room_name", null));
            } else if ("hello_friend".equals(bisData)) {
               defaultText = ResourceUtils.getString(2131887332, null);
            } else if ("send_gift".equals(bisData)) {
               defaultText = ResourceUtils.getString(2131887330, data.optString("gift_name", null));
            } else {
               defaultText = ResourceUtils.getString(2131887333, null);
            }
            Intrinsics.checkNotNullExpressionValue(defaultText, "getString(...)");
            return defaultText;
         } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            // A duration of 5 produces the label, a space, then 5 followed by a double quote.
            textElem = ResourceUtils.getString(2131887337, null) + " " + information.getSoundElem().getDuration() + "\"";
            return textElem;
         } else {
            String defaultText = ResourceUtils.getString(2131887333, null);
            Intrinsics.checkNotNullExpressionValue(defaultText, "getString(...)");
            simpleMsg = defaultText;
            return simpleMsg;
         }
      } catch (Throwable exception) {
         // Reached by any exception, such as a null element; the trace is printed and the generic
         // string returned.
         Throwable e = (ResultKt.createFailure(exception) instanceof Result.Failure ? ((Result.Failure) ResultKt.createFailure(exception)).exception : null);
         if (e != null) {
            e.printStackTrace();
         }

         String defaultText = ResourceUtils.getString(2131887333, null);
         Intrinsics.checkNotNullExpressionValue(defaultText, "getString(...)");
         simpleMsg = defaultText;
         return simpleMsg;
      }
   }

}
