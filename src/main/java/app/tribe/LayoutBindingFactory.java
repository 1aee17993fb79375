/*
 * Builds on demand either the view binding for the tribe detail screen or one of its list
 * adapters, with caseId choosing what invoke returns. For caseId 0 the host fragment's inflater
 * creates the layout without a parent, and a chain of nested lookups finds each required child in
 * turn. The first absent child ends the chain and raises a NullPointerException that names it. If
 * every lookup succeeds, the found views go to the LayoutBinding constructor. Cases 1 and 2 build
 * member adapters, the second with a theme-dependent placeholder, and any other caseId builds the
 * group adapter.
 */
package app.tribe;

import android.view.View;

import app.tribe.adapter.GroupListAdapter;
import app.tribe.adapter.MemberListAdapter;
import app.ui.binding.LayoutBinding;
import app.ui.binding.MultiLayoutBinding;
import kotlin.jvm.functions.Function0;
import util.JsonUtils;
import util.ViewFinder;

// Lazily creates the tribe detail view binding and its list adapters; caseId selects which one.
public final class LayoutBindingFactory implements Function0 {
    /**
     * Chooses what invoke builds: 0 inflates and binds the layout, and 1 and 2 give member list
     * adapters built with different arguments. Every other value, negative ones included, falls to
     * the default branch and gives a group list adapter. The value is fixed at construction, so
     * one instance always yields the same kind of object.
     */
    public final int caseId;
    /**
     * Supplies the layout inflater in case 0 and is the first constructor argument of every
     * adapter, so everything one instance builds belongs to the same fragment.
     */
    public final TribeDetailFragment2 host;

    public LayoutBindingFactory(TribeDetailFragment2 tribeDetailFragment2, int i) {
        this.caseId = i;
        this.host = tribeDetailFragment2;
    }

    /**
     * Each call builds a new object, because nothing is cached here. A second call in case 0
     * inflates the layout again and returns a binding over a separate view tree.
     */
    @Override
    public final Object invoke() {
        // The result is typed Object. Its runtime type is LayoutBinding, MemberListAdapter or
        // GroupListAdapter depending on caseId, so whoever receives it must know which caseId the
        // instance was built with.
        switch (this.caseId) {
            // Case 0 either returns a fully filled LayoutBinding or throws. It never returns null
            // or a partly filled binding.
            case 0:
                TribeDetailFragment2 fragment = this.host;
                // Inflates with a null parent and attachToRoot false, so the root's layout_
                // attributes are not turned into layout parameters. The new tree is not attached
                // to any parent here.
                android.view.View view = fragment.getLayoutInflater().inflate(2131558835, null, false);
                // i always holds the id of the lookup in progress, starting with the first one.
                // When a lookup fails, control drops out of every nested if with i naming that
                // view and reaches the throw after the nesting.
                int i = 2131362445;
                // Each lookup searches only inside the freshly inflated tree. A null result means
                // the layout has no view with that id. A view of the wrong class is not treated as
                // absent: the cast fails with a ClassCastException before the null check runs.
                android.widget.ImageView imageView = (android.widget.ImageView) ViewFinder.findChildViewById(2131362445, view);
                // Because of the nesting, each later lookup runs only after all earlier ones have
                // succeeded. The checks stop at the first absent view, and the binding is built
                // only when all of them pass.
                if (imageView != null) {
                    // Worked example: if the lookup on the next line returns null, i has just
                    // become 2131362537. The if below it is skipped, all outer ifs end without a
                    // return, and the exception message names the resource behind 2131362537
                    // rather than the first id.
                    i = 2131362537;
                    android.widget.ImageView imageView2 = (android.widget.ImageView) ViewFinder.findChildViewById(2131362537, view);
                    if (imageView2 != null) {
                        i = 2131362656;
                        android.widget.ImageView imageView3 = (android.widget.ImageView) ViewFinder.findChildViewById(2131362656, view);
                        if (imageView3 != null) {
                            i = 2131362692;
                            android.widget.ImageView imageView4 = (android.widget.ImageView) ViewFinder.findChildViewById(2131362692, view);
                            if (imageView4 != null) {
                                i = 2131362693;
                                android.widget.ImageView imageView5 = (android.widget.ImageView) ViewFinder.findChildViewById(2131362693, view);
                                if (imageView5 != null) {
                                    i = 2131362699;
                                    android.widget.ImageView imageView6 = (android.widget.ImageView) ViewFinder.findChildViewById(2131362699, view);
                                    if (imageView6 != null) {
                                        i = 2131362703;
                                        // These two casts use the Material Components
                                        // ShapeableImageView. The layout must declare these ids
                                        // with that class or a subclass, because a plain ImageView
                                        // there would fail the cast.
                                        com.google.android.material.imageview.ShapeableImageView shapeableImageView = (com.google.android.material.imageview.ShapeableImageView) ViewFinder.findChildViewById(2131362703, view);
                                        if (shapeableImageView != null) {
                                            i = 2131362704;
                                            com.google.android.material.imageview.ShapeableImageView shapeableImageView2 = (com.google.android.material.imageview.ShapeableImageView) ViewFinder.findChildViewById(2131362704, view);
                                            if (shapeableImageView2 != null) {
                                                i = 2131362805;
                                                // From here the chain checks LinearLayout
                                                // containers. As with the image views, each id must
                                                // both exist and be a LinearLayout or subclass for
                                                // the chain to continue.
                                                android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131362805, view);
                                                if (linearLayout != null) {
                                                    i = 2131362817;
                                                    android.widget.LinearLayout linearLayout2 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131362817, view);
                                                    if (linearLayout2 != null) {
                                                        i = 2131362843;
                                                        android.widget.LinearLayout linearLayout3 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131362843, view);
                                                        if (linearLayout3 != null) {
                                                            i = 2131362872;
                                                            // The included layout's root is fetched as a plain
                                                            // View with no cast, so any view class passes. Only
                                                            // its presence is required before it is handed to
                                                            // MultiLayoutBinding.
                                                            View includedView = ViewFinder.findChildViewById(2131362872, view);
                                                            if (includedView != null) {
                                                                // bindThird runs as soon as the include is found,
                                                                // before the remaining lookups. If a later view
                                                                // turns out to be absent, this nested binding is
                                                                // dropped together with every other view found so
                                                                // far, and the exception is thrown instead.
                                                                MultiLayoutBinding bind = MultiLayoutBinding.bindThird(includedView);
                                                                // Lookups continue on the outer root view, not on
                                                                // the included view, so the ids that follow are
                                                                // searched in the whole inflated tree.
                                                                i = 2131362930;
                                                                android.widget.LinearLayout linearLayout4 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131362930, view);
                                                                if (linearLayout4 != null) {
                                                                    i = 2131362968;
                                                                    android.widget.LinearLayout linearLayout5 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131362968, view);
                                                                    if (linearLayout5 != null) {
                                                                        i = 2131363001;
                                                                        android.widget.LinearLayout linearLayout6 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363001, view);
                                                                        if (linearLayout6 != null) {
                                                                            i = 2131363016;
                                                                            // This RelativeLayout is only tested for presence
                                                                            // and its reference is not kept. An absent id, or a
                                                                            // view here that is not a RelativeLayout, still
                                                                            // stops the chain like any other.
                                                                            if (((android.widget.RelativeLayout) ViewFinder.findChildViewById(2131363016, view)) != null) {
                                                                                i = 2131363050;
                                                                                android.widget.LinearLayout linearLayout7 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363050, view);
                                                                                if (linearLayout7 != null) {
                                                                                    i = 2131363051;
                                                                                    android.widget.LinearLayout linearLayout8 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363051, view);
                                                                                    if (linearLayout8 != null) {
                                                                                        i = 2131363052;
                                                                                        // Lookups run in ascending id order regardless of
                                                                                        // view type. The order matters only when several
                                                                                        // views are absent, because the first absent one in
                                                                                        // this order is the one named in the exception.
                                                                                        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChildViewById(2131363052, view);
                                                                                        if (constraintLayout != null) {
                                                                                            i = 2131363095;
                                                                                            android.widget.LinearLayout linearLayout9 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363095, view);
                                                                                            if (linearLayout9 != null) {
                                                                                                i = 2131363096;
                                                                                                androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChildViewById(2131363096, view);
                                                                                                if (constraintLayout2 != null) {
                                                                                                    i = 2131363097;
                                                                                                    android.widget.LinearLayout linearLayout10 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363097, view);
                                                                                                    if (linearLayout10 != null) {
                                                                                                        i = 2131363098;
                                                                                                        android.widget.LinearLayout linearLayout11 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363098, view);
                                                                                                        if (linearLayout11 != null) {
                                                                                                            i = 2131363115;
                                                                                                            android.widget.LinearLayout linearLayout12 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363115, view);
                                                                                                            if (linearLayout12 != null) {
                                                                                                                i = 2131363116;
                                                                                                                android.widget.LinearLayout linearLayout13 = (android.widget.LinearLayout) ViewFinder.findChildViewById(2131363116, view);
                                                                                                                if (linearLayout13 != null) {
                                                                                                                    i = 2131363124;
                                                                                                                    // Another LinearLayout that is checked only for
                                                                                                                    // presence. The result is tested but not stored, yet
                                                                                                                    // the layout must still contain it for the binding
                                                                                                                    // to be built.
                                                                                                                    if (((android.widget.LinearLayout) ViewFinder.findChildViewById(2131363124, view)) != null) {
                                                                                                                        i = 2131363375;
                                                                                                                        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) ViewFinder.findChildViewById(2131363375, view);
                                                                                                                        if (progressBar != null) {
                                                                                                                            i = 2131363476;
                                                                                                                            // No adapter or layout manager is set on these
                                                                                                                            // RecyclerViews here. The adapters this class builds
                                                                                                                            // in cases 1 to 3 are separate objects returned by
                                                                                                                            // separate calls.
                                                                                                                            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewFinder.findChildViewById(2131363476, view);
                                                                                                                            if (recyclerView != null) {
                                                                                                                                i = 2131363483;
                                                                                                                                androidx.recyclerview.widget.RecyclerView recyclerView2 = (androidx.recyclerview.widget.RecyclerView) ViewFinder.findChildViewById(2131363483, view);
                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                    i = 2131363493;
                                                                                                                                    androidx.recyclerview.widget.RecyclerView recyclerView3 = (androidx.recyclerview.widget.RecyclerView) ViewFinder.findChildViewById(2131363493, view);
                                                                                                                                    if (recyclerView3 != null) {
                                                                                                                                        i = 2131363499;
                                                                                                                                        androidx.recyclerview.widget.RecyclerView recyclerView4 = (androidx.recyclerview.widget.RecyclerView) ViewFinder.findChildViewById(2131363499, view);
                                                                                                                                        if (recyclerView4 != null) {
                                                                                                                                            i = 2131363715;
                                                                                                                                            // The fourteen stored TextViews are looked up in id
                                                                                                                                            // order and passed to the constructor in the same
                                                                                                                                            // order, so textView fills the first TextView
                                                                                                                                            // parameter and textView14 the last.
                                                                                                                                            android.widget.TextView textView = (android.widget.TextView) ViewFinder.findChildViewById(2131363715, view);
                                                                                                                                            if (textView != null) {
                                                                                                                                                i = 2131363761;
                                                                                                                                                android.widget.TextView textView2 = (android.widget.TextView) ViewFinder.findChildViewById(2131363761, view);
                                                                                                                                                if (textView2 != null) {
                                                                                                                                                    i = 2131363791;
                                                                                                                                                    android.widget.TextView textView3 = (android.widget.TextView) ViewFinder.findChildViewById(2131363791, view);
                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                        i = 2131363797;
                                                                                                                                                        android.widget.TextView textView4 = (android.widget.TextView) ViewFinder.findChildViewById(2131363797, view);
                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                            i = 2131363822;
                                                                                                                                                            android.widget.TextView textView5 = (android.widget.TextView) ViewFinder.findChildViewById(2131363822, view);
                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                i = 2131363829;
                                                                                                                                                                android.widget.TextView textView6 = (android.widget.TextView) ViewFinder.findChildViewById(2131363829, view);
                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                    i = 2131363839;
                                                                                                                                                                    android.widget.TextView textView7 = (android.widget.TextView) ViewFinder.findChildViewById(2131363839, view);
                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                        i = 2131363880;
                                                                                                                                                                        android.widget.TextView textView8 = (android.widget.TextView) ViewFinder.findChildViewById(2131363880, view);
                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                            i = 2131363963;
                                                                                                                                                                            android.widget.TextView textView9 = (android.widget.TextView) ViewFinder.findChildViewById(2131363963, view);
                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                i = 2131364003;
                                                                                                                                                                                android.widget.TextView textView10 = (android.widget.TextView) ViewFinder.findChildViewById(2131364003, view);
                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                    i = 2131364004;
                                                                                                                                                                                    // This TextView id is checked only for presence,
                                                                                                                                                                                    // between textView10 and textView11. Its reference
                                                                                                                                                                                    // is not among the constructor's arguments.
                                                                                                                                                                                    if (((android.widget.TextView) ViewFinder.findChildViewById(2131364004, view)) != null) {
                                                                                                                                                                                        i = 2131364029;
                                                                                                                                                                                        android.widget.TextView textView11 = (android.widget.TextView) ViewFinder.findChildViewById(2131364029, view);
                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                            i = 2131364030;
                                                                                                                                                                                            android.widget.TextView textView12 = (android.widget.TextView) ViewFinder.findChildViewById(2131364030, view);
                                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                                i = 2131364031;
                                                                                                                                                                                                android.widget.TextView textView13 = (android.widget.TextView) ViewFinder.findChildViewById(2131364031, view);
                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                    i = 2131364044;
                                                                                                                                                                                                    android.widget.TextView textView14 = (android.widget.TextView) ViewFinder.findChildViewById(2131364044, view);
                                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                                        i = 2131364123;
                                                                                                                                                                                                        // The last three checks call findChildViewById
                                                                                                                                                                                                        // without any cast, so a view of any class satisfies
                                                                                                                                                                                                        // them. Only an absent view stops the chain here.
                                                                                                                                                                                                        if (ViewFinder.findChildViewById(2131364123, view) != null) {
                                                                                                                                                                                                            i = 2131364131;
                                                                                                                                                                                                            if (ViewFinder.findChildViewById(2131364131, view) != null) {
                                                                                                                                                                                                                i = 2131364134;
                                                                                                                                                                                                                // Reaching this point means every earlier lookup
                                                                                                                                                                                                                // returned non-null and every cast succeeded. This
                                                                                                                                                                                                                // is the only return in case 0, and every other path
                                                                                                                                                                                                                // leads to the throw.
                                                                                                                                                                                                                if (ViewFinder.findChildViewById(2131364134, view) != null) {
                                                                                                                                                                                                                    // The root is cast to NestedScrollView only here,
                                                                                                                                                                                                                    // after all lookups. A layout with a different root
                                                                                                                                                                                                                    // class therefore fails with a ClassCastException at
                                                                                                                                                                                                                    // this line rather than with the missing-view
                                                                                                                                                                                                                    // message. Arguments are positional, so swapping two
                                                                                                                                                                                                                    // views of the same class in this list still
                                                                                                                                                                                                                    // compiles but binds the wrong widgets to the
                                                                                                                                                                                                                    // binding's fields.
                                                                                                                                                                                                                    return new LayoutBinding((androidx.core.widget.NestedScrollView) view, imageView, imageView2, imageView3, imageView4, imageView5, shapeableImageView, shapeableImageView2, linearLayout, linearLayout3, bind, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, constraintLayout, linearLayout9, constraintLayout2, linearLayout10, linearLayout11, linearLayout12, linearLayout13, progressBar, recyclerView, recyclerView2, recyclerView3, recyclerView4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Control falls through to this line from any failed lookup. getResourceName turns
                // i into a name of the form package:type/entry, and it would itself throw
                // Resources.NotFoundException if i were not a valid resource id.
                String missingId = view.getResources().getResourceName(i);
                // The exception leaves invoke and goes to its caller, since nothing in this class
                // catches it. A layout lacking any required view therefore fails every case 0 call
                // in the same way.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));

            // Both member adapters receive the host fragment. They differ in the boolean flag and
            // in whether a placeholder drawable id is passed.
            case 1:
                return new MemberListAdapter(this.host, true);
            case 2:
                // The theme check runs on each call, and the chosen id is passed by value, so an
                // adapter already built keeps its placeholder even if isAlternateTheme later
                // returns a different answer. Example: true gives 2131231378 and false gives
                // 2131231377.
                int avatarPlaceHolder = JsonUtils.isAlternateTheme() ? 2131231378 : 2131231377;
                return new MemberListAdapter(this.host, false, avatarPlaceHolder);
            // Covers caseId 3 and every value not listed above, negatives included. An
            // out-of-range caseId therefore yields a GroupListAdapter instead of failing.
            default:
                return new GroupListAdapter(this.host);
        }
    }
}
