// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

/** The quote shown when a card message is replied to: its display string. */
public class CustomHelloReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
}
