// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only, not served by the registry): a popup placed at an anchor view.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
