/*
 * Binds one GameBean to a list row once four required child views are found. It sets the name in
 * the app's regular typeface and shows a built-in icon for known game names, or else loads the
 * logo from the game's URL. It shows at most one of two badges, depending on the hot value. A
 * missing view raises a NullPointerException naming it.
 */
package app.ui.holder;

import core.AppContext;
import util.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.common.net.bean.GameBean;

import java.util.Locale;

import kotlin.ResultKt;
import adapter.BaseListAdapter;
import image.ImageLoader;

public final class TabFragment extends BaseListAdapter {
    public TabFragment(int i) {
        super(i);
    }

    /**
     * Retourne l'icône selon le nom du jeu
     */
    public static int getGameIconResId(String gameName) {
        // Lowercasing with Locale.ROOT makes "LUDO" and "Ludo" both match "ludo" whatever the
        // device locale. A null name skips the switch, since switching on a null String throws.
        String normalizedName = gameName != null ? gameName.toLowerCase(Locale.ROOT) : null;
        if (normalizedName != null) {
            switch (normalizedName) {
                case "crush": return 2131231149;
                case "ludo": return 2131231150;
                case "billiards": return 2131231151;
                case "uno": return 2131231152;
                case "darts": return 2131231153;
                case "snakes": return 2131231154;
            }
        }
        // The caller treats 0 as the signal to load the icon from the logo URL.
        return 0; // Pas d'icône intégrée
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        GameBean game = (GameBean) obj;
        View view = baseViewHolder.itemView;
        // i tracks the id being looked up, so the exception at the end names the missing view.
        int i = 2131362520;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362520, view);

        if (imageView != null) {
            i = 2131363810;
            TextView nameView = (TextView) ViewFinder.findChildViewById(2131363810, view);

            if (nameView != null) {
                i = 2131363834;
                TextView textView = (TextView) ViewFinder.findChildViewById(2131363834, view);

                if (textView != null) {
                    i = 2131363901;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363901, view);

                    if (textView2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;

                        try {
                            nameView.setTypeface(App.typefaceRegular);

                            nameView.setText(game.getGame_name());
                            String gameName = game.getGame_name();
                            int resId = getGameIconResId(gameName);

                            // For example, "Billiards" maps to a bundled drawable, while a name
                            // outside the six known ones returns 0, and the logo URL is loaded
                            // into the same ImageView.
                            if (resId != 0) {
                                imageView.setImageResource(resId);
                            } else {
                                // Pas d'icône intégrée → chargement depuis l'URL
                                ImageLoader.load(AppContext.get(), game.getGame_logo(), imageView);
                            }

                            // Both badges are hidden first because rows are recycled; without
                            // this, a row that once showed a badge would keep it for a game with
                            // another hot value.
                            textView.setVisibility(8);
                            textView2.setVisibility(8);
                            // A hot value of 1 shows textView and 2 shows textView2, while any
                            // other value leaves both hidden.
                            int hint = game.getHot();
                            if (hint != 1) {
                                if (hint == 2) {
                                    textView2.setVisibility(0);
                                }
                            } else {
                                textView.setVisibility(0);
                            }

                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                            th.printStackTrace();
                        }

                        return;
                    }
                }
            }
        }

        String str3 = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str3));
    }
}
