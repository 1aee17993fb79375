package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One tab of the bottom bar: an icon with a red dot and a count badge. The themed icons
 * (unselectedIcon / selectedIcon) replace the tinted default when both are set; setSelected shows
 * the icon of the new state. The default is a plain placeholder shape per tab position (home,
 * discover, messages, mine), tinted by the tab's normal / selected colour.
 */
public class BottomBarBadge extends FrameLayout {
    /** Index of the tab in its bar (set by BottomBar.addItem). */
    public int position;
    public Drawable unselectedIcon;
    public Drawable selectedIcon;
    public final int normalColor;
    public final int selectedColor;
    public final ImageView iconView;
    public final View dotView;
    public final TextView countView;

    public BottomBarBadge(Context context, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        float density = context.getResources().getDisplayMetrics().density;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconSize = (int) (28 * density);
        addView(iconView, new LayoutParams(iconSize, iconSize, Gravity.CENTER));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dotView = new View(context);
        dotView.setBackground(dot);
        dotView.setVisibility(View.GONE);
        int dotSize = (int) (8 * density);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.CENTER);
        dotParams.leftMargin = (int) (14 * density);
        dotParams.bottomMargin = (int) (14 * density);
        addView(dotView, dotParams);

        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(8 * density);
        pill.setColor(Color.RED);
        countView = new TextView(context);
        countView.setBackground(pill);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        countView.setGravity(Gravity.CENTER);
        countView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        countView.setVisibility(View.GONE);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER);
        countParams.leftMargin = (int) (20 * density);
        countParams.bottomMargin = (int) (16 * density);
        addView(countView, countParams);
        applyState(false);
    }

    /** The placeholder icons of the four tabs, by position. */
    private static final int[] DEFAULT_ICONS = {
            com.prilevio.app.R.drawable.ic_bottom_tab_home, com.prilevio.app.R.drawable.ic_bottom_tab_discover,
            com.prilevio.app.R.drawable.ic_bottom_tab_messages, com.prilevio.app.R.drawable.ic_bottom_tab_mine};

    /** The position is known once BottomBar.addItem has placed the tab: its placeholder icon shows from then. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyState(isSelected());
    }

    /**
     * The theme's tab icon loaders call this from a worker to show their new icons: the view work is posted to the main
     * thread, and shows the state the badge has when it runs (a tap may have changed it since the worker read it).
     */
    @Override
    public void setSelected(boolean selected) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> applyState(isSelected()));
            return;
        }
        super.setSelected(selected);
        applyState(selected);
    }

    private void applyState(boolean selected) {
        if (unselectedIcon != null && selectedIcon != null) {
            iconView.clearColorFilter();
            iconView.setImageDrawable(selected ? selectedIcon : unselectedIcon);
        } else {
            iconView.setImageResource(DEFAULT_ICONS[Math.min(Math.max(position, 0), DEFAULT_ICONS.length - 1)]);
            iconView.setColorFilter(selected ? selectedColor : normalColor);
        }
    }
}
