/*
 * Builds a title bar from the title_bar_v2_like layout. initViews looks up every required child
 * view and wraps them in a MultiLayoutBinding, then applies the XML attributes, the optional
 * shared theme style and finally mode 2. Later setters reach the views through getBinding, so they
 * fail until initViews has built the binding. The mode, last tint, last background colour and a
 * flag set by setSubtitleText are kept as state, and that flag changes where setTitleText writes.
 * Many public methods are aliases that forward to setMode, setSubtitleText, setSubtitleColor or
 * the listener setters.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.level.ClickDispatcher;

import app.dispatch2.DispatchHandler;

import app.ui.binding.MultiLayoutBinding;

import app.titlebar.BaseView;

import util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.params.KeyParamsBuilder;

import startup.ThemeHolder;

import util.ResourceUtils;

import styleable.StyleableAttrs;

import com.prilevio.app.R;

public final class ShadowedBaseView extends BaseView {
    /**
     * Static, so one style is shared by every instance; when it is non-null its target must be a
     * ThemeHolder, and initViews applies it after the XML attributes so it replaces their colours
     * and images.
     */
    public static DispatchHandler sharedStyle;
    /**
     * Null until initViews finds every view; read it through getBinding, which throws while it is
     * unset.
     */
    public MultiLayoutBinding binding;
    /**
     * Last value given to setMode; after a full initViews run it is 2.
     */
    private int mode;

    public ShadowedBaseView(Context context) {
        super(context);
    }

    @Override // widget.BaseView
    public final void initViews(Context context, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(context, "context");
        // In the layout editor the method stops here, so binding stays unset and any later
        // getBinding call throws.
        if (isInEditMode()) {
            return;
        }
        View view = getView();
        // Stays 0 when every required child view is found
        int missingId = 0;
        // Views are looked up one at a time in a fixed order; the first lookup that returns null
        // records its id and skips the rest, so only that one id is reported.
        ImageView imageView = (ImageView) ViewFinder.findChildById(R.id.iv_title_bar_badge, view);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewFinder.findChildById(R.id.iv_title_bar_left_btn, view);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) ViewFinder.findChildById(R.id.iv_title_bar_right_btn, view);
                if (imageView3 != null) {
                    View loginContainer = ViewFinder.findChildById(R.id.ll_login_container, view);
                    if (loginContainer != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildById(R.id.ll_title_bar_left, view);
                        if (linearLayout != null) {
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildById(R.id.ll_title_bar_right, view);
                            if (linearLayout2 != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildById(R.id.rl_middle_panel, view);
                                if (relativeLayout != null) {
                                    TextView textView = (TextView) ViewFinder.findChildById(R.id.tv_symbol, view);
                                    if (textView != null) {
                                        TextView textView2 = (TextView) ViewFinder.findChildById(R.id.tv_title_bar_left_btn, view);
                                        if (textView2 != null) {
                                            TextView textView3 = (TextView) ViewFinder.findChildById(R.id.tv_title_bar_middle, view);
                                            if (textView3 != null) {
                                                this.binding = new MultiLayoutBinding((LinearLayout) view, imageView, imageView2, imageView3, loginContainer, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3);
                                            } else {
                                                missingId = R.id.tv_title_bar_middle;
                                            }
                                        } else {
                                            missingId = R.id.tv_title_bar_left_btn;
                                        }
                                    } else {
                                        missingId = R.id.tv_symbol;
                                    }
                                } else {
                                    missingId = R.id.rl_middle_panel;
                                }
                            } else {
                                missingId = R.id.ll_title_bar_right;
                            }
                        } else {
                            missingId = R.id.ll_title_bar_left;
                        }
                    } else {
                        missingId = R.id.ll_login_container;
                    }
                } else {
                    missingId = R.id.iv_title_bar_right_btn;
                }
            } else {
                missingId = R.id.iv_title_bar_left_btn;
            }
        } else {
            missingId = R.id.iv_title_bar_badge;
        }
        // Resource ids are non-zero, so any recorded id means a view was missing; getResourceName
        // gives the full name, so a missing tv_symbol is reported in the form
        // package:id/tv_symbol.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The right-hand word in the theme's highlight colour, grey while disabled (a page may set its own).
        app.title.TitleBarHelper.setTextBrightColor(this, context);
        // Without XML attributes the views keep their layout defaults, and only the shared style
        // and mode below apply.
        if (attrs != null) {
            // Attributes are read by index into TITLE_BAR; a resource id of 0 means the attribute
            // was not set, and the matching image is then hidden.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.TITLE_BAR);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            String string = obtainStyledAttributes.getString(7);
            String string2 = obtainStyledAttributes.getString(12);
            String string3 = obtainStyledAttributes.getString(3);
            int resourceId = obtainStyledAttributes.getResourceId(2, 0);
            int resourceId2 = obtainStyledAttributes.getResourceId(6, 0);
            int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
            boolean iconRightVisible = obtainStyledAttributes.getBoolean(0, false);
            // The colours fall back to the text_48 and text_red resources when their attribute is
            // absent.
            int color = obtainStyledAttributes.getColor(10, ResourceUtils.getColor(R.color.text_48));
            int color2 = obtainStyledAttributes.getColor(8, ResourceUtils.getColor(R.color.text_red));
            int color3 = obtainStyledAttributes.getColor(4, ResourceUtils.getColor(R.color.text_red));
            // The first colour goes to titleText, the second to contentLayout and the third to
            // userHeader.
            setSubtitleColor(color);
            ((TextView) getBinding().contentLayout).setTextColor(color2);
            ((TextView) getBinding().userHeader).setTextColor(color3);
            // Runs before setSubtitleText, so unless setSubtitleText already ran, titleGiven is
            // false and the title lands in titleText; a non-null subtitle then overwrites
            // titleText and sets titleGiven.
            setTitleText(string);
            if (string2 != null) {
                setSubtitleText(string2);
            }
            ((TextView) getBinding().userHeader).setText(string3);
            ((TextView) getBinding().userHeader).setVisibility(0);
            // The visibility values 0 and 8 are View.VISIBLE and View.GONE.
            if (resourceId != 0) {
                ((ImageView) getBinding().badge).setImageResource(resourceId);
                ((ImageView) getBinding().badge).setVisibility(0);
            } else {
                ((ImageView) getBinding().badge).setVisibility(8);
            }
            // setIconResource also makes iconLeft visible.
            if (resourceId2 != 0) {
                setIconResource(resourceId2);
            } else {
                ((ImageView) getBinding().iconLeft).setVisibility(8);
            }
            if (resourceId3 != 0) {
                ((ImageView) getBinding().thumbnail).setImageResource(resourceId3);
                ((ImageView) getBinding().thumbnail).setVisibility(0);
            } else {
                ((ImageView) getBinding().thumbnail).setVisibility(8);
            }
            ((View) getBinding().iconRight).setVisibility(iconRightVisible ? 0 : 8);
            // Recycling hands the array back for reuse, so no attribute may be read from it after
            // this.
            obtainStyledAttributes.recycle();
        }
        DispatchHandler dispatchHandler = sharedStyle;
        // All three colours come from the theme's text_12 attribute, resolved against the holder's
        // context rather than this view's context.
        if (dispatchHandler != null) {
            ThemeHolder themeHolder = (ThemeHolder) dispatchHandler.target;
            Resources resources = themeHolder.context.getResources();
            Context themeContext = themeHolder.context;
            setSubtitleColor(resources.getColor(KeyParamsBuilder.resolveResourceId(themeContext, R.attr.text_12)));
            int color4 = themeContext.getResources().getColor(KeyParamsBuilder.resolveResourceId(themeContext, R.attr.text_12));
            ((TextView) getBinding().userHeader).setTextColor(color4);
            int color5 = themeContext.getResources().getColor(KeyParamsBuilder.resolveResourceId(themeContext, R.attr.text_12));
            ((TextView) getBinding().contentLayout).setTextColor(color5);
            ((TextView) getBinding().titleText).setTextSize(1, 18);
            ((TextView) getBinding().userHeader).setTextSize(1, 14);
            ((TextView) getBinding().contentLayout).setTextSize(1, 14);
            ((ImageView) getBinding().iconLeft).setImageDrawable(null);
            ((ImageView) getBinding().iconLeft).setVisibility(0);
            // The sizes above use unit 1, TypedValue.COMPLEX_UNIT_DIP, so 18 and 14 are in dp; the
            // badge now shows the avatar drawable in place of any XML image.
            Drawable avatarDrawable = ContextCompat.getDrawable(themeContext, R.drawable.ic_top_bar_user_avatar);
            ((ImageView) getBinding().badge).setImageDrawable(avatarDrawable);
            ((ImageView) getBinding().badge).setVisibility(0);
            ((ImageView) getBinding().thumbnail).setImageDrawable(null);
            ((ImageView) getBinding().thumbnail).setVisibility(0);
            ((RelativeLayout) getBinding().avatar).getLayoutParams().height = ResourceUtils.dpToPx(55);
        }
        // Mode 2 hides badge, userHeader, iconLeft and contentLayout, so the visibility set above
        // for those four is replaced; thumbnail and iconRight keep theirs.
        setMode(2);
    }

    @Override // widget.BaseView
    public final int getLayoutResId() {
        return R.layout.title_bar_v2_like;
    }

    /**
     * Throws UninitializedPropertyAccessException naming bind when called before initViews has
     * built the binding; the throw null after it is never reached.
     */
    public final MultiLayoutBinding getBinding() {
        MultiLayoutBinding multiLayoutBinding = this.binding;
        if (multiLayoutBinding != null) {
            return multiLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bind");
        throw null;
    }

    /**
     * Stores the value for getBackgroundColorRes and passes it straight to setBackgroundColor, so
     * it is used as a colour int, not looked up as a resource; it goes to backgroundView when that
     * is set, else to this view.
     */
    public final void setBackgroundColorRes(int i) {
        this.backgroundColorRes = i;
        View view = this.backgroundView;
        if (view == null) {
            setBackgroundColor(i);
        } else {
            view.setBackgroundColor(i);
        }
    }

    /**
     * Sets the image and forces iconLeft visible; a later setMode(2) hides it again.
     */
    public final void setIconResource(int i) {
        ((ImageView) getBinding().iconLeft).setImageResource(i);
        ((ImageView) getBinding().iconLeft).setVisibility(0);
    }

    /**
     * SRC_IN tints only the pixels the badge's drawable draws; the value is stored so getIconTint
     * can return it.
     */
    public final void setIconTint(int i) {
        ((ImageView) getBinding().badge).setColorFilter(i, PorterDuff.Mode.SRC_IN);
        this.iconTint = i;
    }

    /** The last tint given to setIconTint (Kotlin's iconTint property). */
    private int iconTint;

    public final int getIconTint() {
        return this.iconTint;
    }

    /** The last color given to setBackgroundColorRes (Kotlin's backgroundColorRes property). */
    private int backgroundColorRes;

    public final int getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    /** The titleText view's color (what setSubtitleColor sets). */
    public final int getSubtitleColor() {
        // Returns the colour currently drawn, so it reflects setSubtitleColor and every alias that
        // calls it.
        return ((TextView) getBinding().titleText).getCurrentTextColor();
    }

    /**
     * Mode 1 shows rightPanel and badge and puts a new ClickDispatcher on rightPanel; mode 2 hides
     * four views; any other value is only stored. Mode 1 does not reshow userHeader, iconLeft or
     * contentLayout after a mode 2.
     */
    public final void setMode(int i) {
        this.mode = i;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            ((ImageView) getBinding().badge).setVisibility(8);
            ((TextView) getBinding().userHeader).setVisibility(8);
            ((ImageView) getBinding().iconLeft).setVisibility(8);
            ((TextView) getBinding().contentLayout).setVisibility(8);
            return;
        }
        ((LinearLayout) getBinding().rightPanel).setVisibility(0);
        ((ImageView) getBinding().badge).setVisibility(0);
        MultiLayoutBinding binding = getBinding();
        // Replaces any listener set earlier by setOnLeftClickListener; each call creates a fresh
        // dispatcher for this bar.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 3);
        ((LinearLayout) binding.rightPanel).setOnClickListener(clickDispatcher);
    }

    /**
     * Attaches to the rootView layout, the same one that setRightEnabled and setRightVisible act
     * on.
     */
    public final void setRightClickListener(View.OnClickListener l) {
        ((LinearLayout) getBinding().rootView).setOnClickListener(l);
    }

    /**
     * Enables or disables the rootView layout, contentLayout and iconLeft together, so one call
     * keeps the three in step.
     */
    public final void setRightEnabled(boolean enabled) {
        ((LinearLayout) getBinding().rootView).setEnabled(enabled);
        ((TextView) getBinding().contentLayout).setEnabled(enabled);
        ((ImageView) getBinding().iconLeft).setEnabled(enabled);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden layout takes up no space.
     */
    public final void setRightVisible(boolean visible) {
        LinearLayout llTitleBarRight = (LinearLayout) getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(llTitleBarRight, "llTitleBarRight");
        llTitleBarRight.setVisibility(visible ? 0 : 8);
    }

    public final void setSubtitleColor(int color) {
        ((TextView) getBinding().titleText).setTextColor(color);
    }

    /**
     * Sets titleGiven, so from then on setTitleText writes the right-hand text instead of the
     * title.
     */
    public final void setSubtitleText(String text) {
        ((TextView) getBinding().titleText).setText(text);
        titleGiven = true;
    }

    /** Set once the page gives its title by setSubtitleText: its setTitleText then gives the right-hand word. */
    private boolean titleGiven;

    /** The screen title (the titleText view, as setSubtitleText). */
    public final void setTitle(String text) {
        // Goes through setSubtitleText, so it also sets titleGiven.
        setSubtitleText(text);
    }

    /** The same set-up as TitleBarHelper.setup(this, mode, titleResId, subtitle). */
    public final void setup(int mode, int titleResId, String subtitle) {
        app.title.TitleBarHelper.setup(this, mode, titleResId, subtitle);
    }

    /** The right-hand text (contentLayout, in the right layout that setRightClickListener and setRightEnabled act on). */
    public final void setRightText(String text) {
        ((TextView) getBinding().contentLayout).setText(text);
        ((TextView) getBinding().contentLayout).setVisibility(0);
    }

    /** Sets the title's typeface style (1 = Typeface.BOLD). */
    public final void boldTitle(int style) {
        ((TextView) getBinding().titleText).setTypeface(null, style);
    }

    // The names other screens call the same parts by. Views of this bar: badge = back icon,
    // rightPanel = back layout, titleText = title, contentLayout = right text, iconLeft = right
    // icon, rootView = right layout.
    public final int getMode() {
        return this.mode;
    }

    /**
     * showBack, setRightMode, setRightType and setStyle only call setMode, so each one switches
     * the whole set of views that setMode controls.
     */
    public final void showBack(int mode) {
        setMode(mode);
    }

    public final void setRightMode(int mode) {
        setMode(mode);
    }

    public final void setRightType(int mode) {
        setMode(mode);
    }

    public final void setStyle(int mode) {
        setMode(mode);
    }

    /**
     * String.valueOf turns the CharSequence from getText into a String.
     */
    public final String getSubtitleText() {
        return String.valueOf(((TextView) getBinding().titleText).getText());
    }

    public final String getSubTitle() {
        return getSubtitleText();
    }

    public final void setSubTitle(String text) {
        setSubtitleText(text);
    }

    /**
     * Like setSubTitleTextColor, this colours titleText; setTitleTextColor and setRightColor
     * colour contentLayout instead.
     */
    public final void setTitleColor(int color) {
        setSubtitleColor(color);
    }

    /** The theme's title colour (ext.TitleBarStyles.applyStyle). */
    public final void setTitleColor(Context context) {
        ext.TitleBarStyles.applyStyle(this, context);
    }

    public final void setSubTitleTextColor(int color) {
        setSubtitleColor(color);
    }

    /**
     * Colours contentLayout, not titleText; it is the same view that setRightColor colours.
     */
    public final void setTitleTextColor(int color) {
        ((TextView) getBinding().contentLayout).setTextColor(color);
    }

    public final void setRightColor(int color) {
        ((TextView) getBinding().contentLayout).setTextColor(color);
    }

    public final void setBgColor(int color) {
        // The colour int goes through setBackgroundColorRes, so it is also stored for
        // getBackgroundColorRes.
        setBackgroundColorRes(color);
    }

    public final void setOnRightClickListener(View.OnClickListener l) {
        setRightClickListener(l);
    }

    public final void setLeftIcon(int resId) {
        ((ImageView) getBinding().badge).setImageResource(resId);
        ((ImageView) getBinding().badge).setVisibility(0);
    }

    public final void setLeftIconColor(int color) {
        // Tints the badge through setIconTint, which also records the value.
        setIconTint(color);
    }

    /**
     * Shares rightPanel with setMode(1), so whichever of the two runs last owns the click
     * listener.
     */
    public final void setOnLeftClickListener(View.OnClickListener l) {
        ((LinearLayout) getBinding().rightPanel).setOnClickListener(l);
    }

    public final MultiLayoutBinding getTitleBinding() {
        return getBinding();
    }

    /**
     * The right-hand text (setRightText) on a page that gave its title by setSubtitleText, else the title.
     */
    public final void setTitleText(String text) {
        // Before any setSubtitleText call this sets the title; after one, the text goes to
        // setRightText, which also makes contentLayout visible.
        if (titleGiven) {
            setRightText(text);
        } else {
            ((TextView) getBinding().titleText).setText(text);
        }
    }
}
