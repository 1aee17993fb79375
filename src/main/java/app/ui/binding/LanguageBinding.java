/*
 * Holds the language screen's two rows and their check boxes. inflate loads fragment_language with
 * no parent and passes the root, cast to LinearLayout, plus four findViewById results straight to
 * the constructor. Nothing is checked, so an id missing from the layout leaves its field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.prilevio.app.R;

import app.common.base.ViewProvider;

/**
 * Language settings (LanguageFragment), layout fragment_language: an English and an Arabic row, each with its check box.
 */
public final class LanguageBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout tvItemEN;
    public final LinearLayout tvItemAR;
    public final CheckBox englishCheckBox;
    public final CheckBox arabicCheckBox;

    public LanguageBinding(LinearLayout root, LinearLayout tvItemEN, LinearLayout tvItemAR, CheckBox englishCheckBox,
            CheckBox arabicCheckBox) {
        this.root = root;
        this.tvItemEN = tvItemEN;
        this.tvItemAR = tvItemAR;
        this.englishCheckBox = englishCheckBox;
        this.arabicCheckBox = arabicCheckBox;
    }

    @Override
    public View getView() {
        return root;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and it is not attached
        // anywhere.
        View root = inflater.inflate(R.layout.fragment_language, null, false);
        // The two rows and two check boxes are passed in constructor order: English row, Arabic
        // row, English box, Arabic box.
        return new LanguageBinding((LinearLayout) root, root.findViewById(R.id.tv_item_en),
                root.findViewById(R.id.tv_item_ar), root.findViewById(R.id.cb_english), root.findViewById(R.id.cb_arabic));
    }
}
