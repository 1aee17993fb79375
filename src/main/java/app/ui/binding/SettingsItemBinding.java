/*
 * Inflates a panel layout with a linear root and gathers its three images, a badge frame, a ripple
 * button, two lists, a switch and six text views into one holder. inflate fetches each child with
 * findViewById and passes them straight to the constructor, and getView returns the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.RippleView;
import com.yzion.widgetlib.SwitchButton;

public final class SettingsItemBinding implements ViewProvider {
    public final LinearLayout rootView;

    public final AppCompatTextView actionText;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final FrameLayout badgeLayout;

    public final RippleView rippleButton;

    public final TextView hintText;

    public final RecyclerView listView;

    public final TextView statusText;

    public final RecyclerView secondaryListView;

    public final SwitchButton toggleSwitch;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The text views come after the lists and the switch in the parameter list, unlike the field
     * order, so callers must follow this signature and not the field layout.
     */
    public SettingsItemBinding(LinearLayout rootView, ImageView icon1, ImageView icon2,
            ImageView icon3, FrameLayout badgeLayout, RippleView rippleButton,
            RecyclerView listView, RecyclerView secondaryListView, SwitchButton toggleSwitch,
            TextView hintText, TextView statusText, TextView subtitleText, TextView titleText,
            TextView valueText, AppCompatTextView actionText) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.badgeLayout = badgeLayout;
        this.rippleButton = rippleButton;
        this.hintText = hintText;
        this.listView = listView;
        this.statusText = statusText;
        this.secondaryListView = secondaryListView;
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }

    /** Inflates layout dialog_effect_panel (no parent). */
    public static SettingsItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_effect_panel, null, false);
        // No presence check runs, so any ID the layout lacks leaves that field null, while each
        // cast still throws ClassCastException if a found view has another type; the three
        // numbered effect text IDs fill subtitleText, titleText and valueText in that order.
        return new SettingsItemBinding((LinearLayout) root, (ImageView) root.findViewById(R.id.ivClose),
                (ImageView) root.findViewById(R.id.ivPhoto), (ImageView) root.findViewById(R.id.ivTipIcon),
                (FrameLayout) root.findViewById(R.id.lyCheckEffect), (RippleView) root.findViewById(R.id.rippleView),
                (RecyclerView) root.findViewById(R.id.rvEffect), (RecyclerView) root.findViewById(R.id.rvSubEffect),
                (SwitchButton) root.findViewById(R.id.switchButton), (TextView) root.findViewById(R.id.tvHint),
                (TextView) root.findViewById(R.id.tvStatus), (TextView) root.findViewById(R.id.tvEffect1),
                (TextView) root.findViewById(R.id.tvEffect2), (TextView) root.findViewById(R.id.tvEffect3),
                (AppCompatTextView) root.findViewById(R.id.tvAction));
    }
}
