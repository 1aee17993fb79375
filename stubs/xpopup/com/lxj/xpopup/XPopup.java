// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only, not served by the registry): the builder that sets up and shows a popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;
        private boolean centerHorizontal;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /**
         * Centring here is across the window, whereas XPopup centres an attached popup
         * horizontally on its anchor view.
         */
        public Builder isCenterHorizontal(boolean center) {
            centerHorizontal = center;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            hasShadowBg = shadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            com.lxj.xpopup.core.PopupAccess.configure(popupView, atView, centerHorizontal, hasShadowBg);
            return popupView;
        }
    }
}
