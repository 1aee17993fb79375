/*
 * Gives one class the views of several different layouts, kept in untyped Object fields whose
 * meaning depends on variant. Each constructor fixes variant and maps its arguments onto the
 * fields. bindFirst, bindSecond and bindThird look up their children in order, throw a
 * NullPointerException naming the first missing one, and otherwise call the constructor for
 * variant 0, 1 or 2. getView picks the root field by variant, and the typed getters cast on read,
 * so each getter works only for variants that stored that type there. The no-arg constructor
 * yields variant 3, whose fields buildReport checks and turns into a Report.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilevio.app.widget.UserHeaderView;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;
import app.common.base.ViewProvider;
import report.Report;
import report.ReportExitInfo;
import report.ReportPayload;
import report.ReportSession;
import app.helper.AppendHelper;

/**
 * Holds the views of one of several layouts; {@code variant} tells which one.
 * Variant 3 instead collects the values passed to {@link #buildReport()}.
 */
public final class MultiLayoutBinding implements ViewProvider {
    /**
     * 0 comes from bindFirst, 1 from bindSecond and bind, 2 from bindThird, 3 from the no-arg
     * constructor, and 4 from the constructor taking a View and a RelativeLayout. The field is
     * final, so an instance never changes variant.
     */
    public final int variant;
    /**
     * These are Object-typed because one field holds different types per variant. iconLeft, for
     * example, holds an ImageView in variants 0, 2 and 4 and a TextView in variant 1, and
     * buildReport reads it as a String in variant 3. They are public and non-final because the
     * no-arg constructor leaves all of them null, so they must be assigned directly before
     * buildReport.
     */
    public Object contentLayout;
    public Object iconLeft;
    public Object iconRight;
    public Object leftPanel;
    public Object rightPanel;
    public Object titleText;
    public Object userHeader;
    public Object avatar;
    public Object badge;
    public Object rootView;
    public Object thumbnail;

    /** WebDialogFragment's names in the title bar variant: icon is the view setIconResource sets (iconLeft), container the right panel. */
    public Object getIcon() {
        return this.iconLeft;
    }

    public Object getContainer() {
        // Like getIcon and getIvIcon, this returns the field without a cast, so it cannot throw.
        // rightPanel holds a LinearLayout in variants 0, 1, 2 and 4.
        return this.rightPanel;
    }

    /** WalletFragment2's name for the icon setIconResource sets (iconLeft). */
    public Object getIvIcon() {
        return this.iconLeft;
    }

    /** GiftWallFragment's name for the title bar's right-hand layout (llTitleBarRight, held in rootView). */
    public android.widget.LinearLayout getRightLayout() {
        // The cast succeeds only when rootView holds a LinearLayout, which is true in variants 0
        // and 4. In variant 1 it holds a RelativeLayout and in variant 2 a FrameLayout, so the
        // cast throws ClassCastException there.
        return (android.widget.LinearLayout) this.rootView;
    }

    /** The title bar's views under the names its callers use (ShadowedBaseView, variant 4). */
    public android.widget.ImageView getIvRight() {
        // Valid for variants 0, 2 and 4, where iconLeft is an ImageView. In variant 1 it is a
        // TextView and this cast throws.
        return (android.widget.ImageView) this.iconLeft;
    }

    public android.widget.LinearLayout getLayoutRight() {
        // Same field and same working variants as getRightLayout.
        return (android.widget.LinearLayout) this.rootView;
    }

    public android.widget.ImageView getBackIcon() {
        // badge holds an ImageView in every view-holding variant (0, 1, 2 and 4).
        return (android.widget.ImageView) this.badge;
    }

    public android.widget.LinearLayout getBackLayout() {
        return (android.widget.LinearLayout) this.rightPanel;
    }

    /** The right-hand text (contentLayout). */
    public android.widget.TextView getRightView() {
        // Works in variants 0, 1 and 4. In variant 2 contentLayout holds a ConstraintLayout, so
        // the cast throws.
        return (android.widget.TextView) this.contentLayout;
    }

    /** ActionDispatcher kind 11's names for the recharge item (bindSecond's layout, as DialogCallbackHandler reads it). */
    public static MultiLayoutBinding bind(View rootView) {
        // Any binding returned is variant 1 with a RelativeLayout root, and in that variant every
        // getter from getTvGolds to getLyCoinExt casts without error.
        return bindSecond(rootView);
    }

    public TextView getTvGolds() {
        return (TextView) this.titleText;
    }

    public TextView getTvZK() {
        // iconLeft is a TextView only in variant 1, where it holds textView4 from bindSecond. The
        // ImageView it holds in other variants fails this cast.
        return (TextView) this.iconLeft;
    }

    public ImageView getIvTopBg() {
        // avatar holds a ShapeableImageView, which is an ImageView subclass, in variants 0, 1 and
        // 2. In variant 4 it holds a RelativeLayout and the cast throws.
        return (ImageView) this.avatar;
    }

    public LinearLayout getLyBg() {
        return (LinearLayout) this.leftPanel;
    }

    public RelativeLayout getRlContent() {
        // rootView holds a RelativeLayout only in variant 1, where it is also the root that
        // getView returns.
        return (RelativeLayout) this.rootView;
    }

    public View getVLine() {
        // The cast to View succeeds for whatever view iconRight holds. In variant 1 that is the
        // view bindSecond found without any cast.
        return (View) this.iconRight;
    }

    public TextView getTvMoney() {
        // Reads the same field as getRightView, so it works in the same variants 0, 1 and 4.
        return (TextView) this.contentLayout;
    }

    public LinearLayout getLyCoinExt() {
        return (LinearLayout) this.rightPanel;
    }

    /**
     * Leaves every field null. getView has no case for variant 3, so such an instance falls to its
     * default branch.
     */
    public MultiLayoutBinding() {
        this.variant = 3;
    }

    @Override
    public View getView() {
        // Returns the field each constructor stored the root in: leftPanel for variant 0, and
        // rootView for variants 1 and 2. Variant 4 has no case and takes the default, which
        // returns the LinearLayout passed first to its constructor.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.leftPanel;
            case 1:
                return (RelativeLayout) this.rootView;
            case 2:
                return (FrameLayout) this.rootView;
            default:
                return (LinearLayout) this.leftPanel;
        }
    }

    /**
     * Expects a LinearLayout root with ten required children. Each lookup runs only if every
     * earlier one succeeded, so the first missing view stops the chain and only its id is
     * reported.
     */
    public static MultiLayoutBinding bindFirst(View rootView) {
        // Assigned on every path that reaches the error lines below; the only success exit is the
        // return inside the innermost branch.
        int missingId;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362421, rootView);
        if (imageView == null) {
            missingId = 2131362421;
        } else {
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362460, rootView);
            if (imageView2 == null) {
                missingId = 2131362460;
            } else {
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362469, rootView);
                if (imageView3 == null) {
                    missingId = 2131362469;
                } else {
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362613, rootView);
                    if (shapeableImageView == null) {
                        missingId = 2131362613;
                    } else {
                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131362728, rootView);
                        if (imageView4 == null) {
                            missingId = 2131362728;
                        } else {
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131362854, rootView);
                            if (linearLayout2 == null) {
                                missingId = 2131362854;
                            } else {
                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(2131362953, rootView);
                                if (linearLayout3 == null) {
                                    missingId = 2131362953;
                                } else {
                                    TextView textView = (TextView) ViewFinder.findChildViewById(2131363739, rootView);
                                    if (textView == null) {
                                        missingId = 2131363739;
                                    } else {
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363897, rootView);
                                        if (textView2 == null) {
                                            missingId = 2131363897;
                                        } else {
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363908, rootView);
                                            if (textView3 != null) {
                                                // The root must be a LinearLayout. It is stored in
                                                // leftPanel, which getView returns for variant 0.
                                                return new MultiLayoutBinding((LinearLayout) rootView, imageView, imageView2, imageView3, shapeableImageView, imageView4, linearLayout2, linearLayout3, textView, textView2, textView3);
                                            }
                                            missingId = 2131363908;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the recorded id to its resource name for the message. All three bind methods
        // end with this same error path.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Checks the six fields the method requires, then passes all eleven fields to the Report
     * constructor in a fixed order. Casting a null field to String or Integer yields null, so
     * unset fields reach the checks instead of failing the cast.
     */
    public Report buildReport() {
        String s;
        // The first check sets s rather than appending to it, and later checks build on that
        // value. With leftPanel and rightPanel both null, s becomes " sdkVersion" and then "
        // sdkVersion gmpAppId".
        if ((String) this.leftPanel == null) {
            s = " sdkVersion";
        } else {
            s = "";
        }
        if ((String) this.rightPanel == null) {
            s = s.concat(" gmpAppId");
        }
        // rootView is read as an Integer in this variant. Each required name carries its own
        // leading space, so the collected names read as separate words.
        if ((Integer) this.rootView == null) {
            s = AppendHelper.append(s, " platform");
        }
        if ((String) this.thumbnail == null) {
            s = AppendHelper.append(s, " installationUuid");
        }
        if ((String) this.iconRight == null) {
            s = AppendHelper.append(s, " buildVersion");
        }
        if ((String) this.avatar == null) {
            s = AppendHelper.append(s, " displayVersion");
        }
        // An empty s means all six required fields were set. Otherwise the message lists every
        // missing one, e.g. "Missing required properties: sdkVersion gmpAppId" for the case above.
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        // badge, iconLeft, titleText, userHeader and contentLayout are not checked and may reach
        // the Report as null. The argument order differs from the check order, with badge and
        // iconLeft placed between thumbnail and iconRight.
        return new Report((String) this.leftPanel, (String) this.rightPanel, (Integer) this.rootView, (String) this.thumbnail, (String) this.badge, (String) this.iconLeft, (String) this.iconRight,
                (String) this.avatar, (ReportSession) this.titleText, (ReportPayload) this.userHeader, (ReportExitInfo) this.contentLayout);
    }

    /**
     * Variant 0: the LinearLayout root goes to leftPanel, while rootView receives linearLayout3,
     * which is a child, not the root.
     */
    public MultiLayoutBinding(
            LinearLayout linearLayout,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ShapeableImageView shapeableImageView,
            ImageView imageView4,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            TextView textView,
            TextView textView2,
            TextView textView3) {
        this.variant = 0;
        this.leftPanel = linearLayout;
        this.thumbnail = imageView;
        this.badge = imageView2;
        this.iconLeft = imageView3;
        this.avatar = shapeableImageView;
        this.iconRight = imageView4;
        this.rightPanel = linearLayout2;
        this.rootView = linearLayout3;
        this.titleText = textView;
        this.userHeader = textView2;
        this.contentLayout = textView3;
    }

    /**
     * Variant 4 maps like variant 0, except that avatar gets a RelativeLayout instead of a
     * ShapeableImageView and iconRight gets a plain View. The root again lands in leftPanel.
     */
    public MultiLayoutBinding(
            LinearLayout linearLayout,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            View view,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            RelativeLayout relativeLayout,
            TextView textView,
            TextView textView2,
            TextView textView3) {
        this.variant = 4;
        this.leftPanel = linearLayout;
        this.thumbnail = imageView;
        this.badge = imageView2;
        this.iconLeft = imageView3;
        this.iconRight = view;
        this.rightPanel = linearLayout2;
        this.rootView = linearLayout3;
        this.avatar = relativeLayout;
        this.titleText = textView;
        this.userHeader = textView2;
        this.contentLayout = textView3;
    }

    /**
     * Expects a RelativeLayout root with ten required children, found through a nested chain like
     * bindFirst's.
     */
    public static MultiLayoutBinding bindSecond(View rootView) {
        int missingId;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362480, rootView);
        if (imageView == null) {
            missingId = 2131362480;
        } else {
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362534, rootView);
            if (imageView2 == null) {
                missingId = 2131362534;
            } else {
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362699, rootView);
                if (shapeableImageView == null) {
                    missingId = 2131362699;
                } else {
                    // This cast runs after the first three lookups, so a root of another type
                    // throws ClassCastException only once those three views have been found.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131362820, rootView);
                    if (linearLayout == null) {
                        missingId = 2131362820;
                    } else {
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131362859, rootView);
                        if (linearLayout2 == null) {
                            missingId = 2131362859;
                        } else {
                            // Same id as bindFirst's first TextView. Both methods store it in
                            // titleText, so getTvGolds reads it in either variant.
                            TextView textView = (TextView) ViewFinder.findChildViewById(2131363739, rootView);
                            if (textView == null) {
                                missingId = 2131363739;
                            } else {
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363745, rootView);
                                if (textView2 == null) {
                                    missingId = 2131363745;
                                } else {
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363889, rootView);
                                    if (textView3 == null) {
                                        missingId = 2131363889;
                                    } else {
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(2131364065, rootView);
                                        if (textView4 == null) {
                                            missingId = 2131364065;
                                        } else {
                                            // No cast here, so a view of any type under this id is
                                            // accepted; it ends up in iconRight.
                                            View groupWrapper = ViewFinder.findChildViewById(2131364125, rootView);
                                            if (groupWrapper != null) {
                                                return new MultiLayoutBinding(relativeLayout, imageView, imageView2, shapeableImageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, groupWrapper);
                                            }
                                            missingId = 2131364125;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 1: the RelativeLayout root goes to rootView, textView3 to contentLayout, textView4
     * to iconLeft and the uncast view to iconRight. These are the fields that bind's getters read.
     */
    public MultiLayoutBinding(
            RelativeLayout relativeLayout,
            ImageView imageView,
            ImageView imageView2,
            ShapeableImageView shapeableImageView,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            View view) {
        this.variant = 1;
        this.rootView = relativeLayout;
        this.thumbnail = imageView;
        this.badge = imageView2;
        this.avatar = shapeableImageView;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.titleText = textView;
        this.userHeader = textView2;
        this.contentLayout = textView3;
        this.iconLeft = textView4;
        this.iconRight = view;
    }

    /**
     * Expects a FrameLayout root. Every one of its eleven lookups must find a view before the
     * variant-2 constructor runs.
     */
    public static MultiLayoutBinding bindThird(View rootView) {
        int missingId;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362421, rootView);
        if (imageView == null) {
            missingId = 2131362421;
        } else {
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362460, rootView);
            if (imageView2 == null) {
                missingId = 2131362460;
            } else {
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362474, rootView);
                if (shapeableImageView == null) {
                    missingId = 2131362474;
                } else {
                    UserHeaderView userHeaderView = (UserHeaderView) ViewFinder.findChildViewById(2131362540, rootView);
                    if (userHeaderView == null) {
                        missingId = 2131362540;
                    } else {
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362672, rootView);
                        if (imageView3 == null) {
                            missingId = 2131362672;
                        } else {
                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131362728, rootView);
                            if (imageView4 == null) {
                                missingId = 2131362728;
                            } else {
                                // bindSecond reads this same id as a LinearLayout, so each bind
                                // method must be given only the layout it was written for, or the
                                // cast fails.
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362820, rootView);
                                if (constraintLayout == null) {
                                    missingId = 2131362820;
                                } else {
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131362864, rootView);
                                    if (linearLayout == null) {
                                        missingId = 2131362864;
                                    } else if (((LinearLayout) ViewFinder.findChildViewById(2131362942, rootView)) == null) {
                                        missingId = 2131362942;
                                    } else if (((LinearLayout) ViewFinder.findChildViewById(2131362953, rootView)) == null) {
                                        missingId = 2131362953;
                                    } else {
                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131362964, rootView);
                                        if (linearLayout2 == null) {
                                            missingId = 2131362964;
                                        } else {
                                            TextView textView = (TextView) ViewFinder.findChildViewById(2131363897, rootView);
                                            if (textView != null) {
                                                // The root is cast to FrameLayout, which getView's
                                                // case 2 returns from rootView.
                                                return new MultiLayoutBinding((FrameLayout) rootView, imageView, imageView2, shapeableImageView, userHeaderView, imageView3, imageView4, constraintLayout, linearLayout, linearLayout2, textView);
                                            }
                                            missingId = 2131363897;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 2: contentLayout holds a ConstraintLayout, so getRightView and getTvMoney throw on
     * this variant. userHeader holds the UserHeaderView.
     */
    public MultiLayoutBinding(
            FrameLayout frameLayout,
            ImageView imageView,
            ImageView imageView2,
            ShapeableImageView shapeableImageView,
            UserHeaderView userHeaderView,
            ImageView imageView3,
            ImageView imageView4,
            ConstraintLayout constraintLayout,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            TextView textView) {
        this.variant = 2;
        this.rootView = frameLayout;
        this.thumbnail = imageView;
        this.badge = imageView2;
        this.avatar = shapeableImageView;
        this.userHeader = userHeaderView;
        this.iconLeft = imageView3;
        this.iconRight = imageView4;
        this.contentLayout = constraintLayout;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.titleText = textView;
    }
}
