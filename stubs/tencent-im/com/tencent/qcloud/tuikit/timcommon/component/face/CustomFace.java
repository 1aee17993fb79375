// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.component.face;

/** A picture face (big emoji, dice), sent as a face message. */
public class CustomFace extends ChatFace {
}
