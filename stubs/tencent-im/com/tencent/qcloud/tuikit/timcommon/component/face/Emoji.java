// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.component.face;

/** A small emoji typed into the text as its key, e.g. "[smile]". */
public class Emoji extends ChatFace {
}
