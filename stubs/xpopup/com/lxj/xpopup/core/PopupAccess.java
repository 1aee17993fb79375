// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only, not served by the registry): hands the builder's settings to a popup view.
package com.lxj.xpopup.core;

import android.view.View;

public final class PopupAccess {
    private PopupAccess() {
    }

    public static void configure(BasePopupView view, View atView, boolean centerHorizontal, boolean hasShadowBg) {
        view.atView = atView;
        view.centerHorizontal = centerHorizontal;
        view.hasShadowBg = hasShadowBg;
    }
}
