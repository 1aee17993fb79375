/*
 * Binds one RoomInfoBean to a list row. convert looks up eighteen child views of the row by id in
 * a fixed order, stopping at the first one not found. It then hands the views to the shared
 * RoomBinder.instance, first for the room details with a VIP-based animation flag and then for the
 * mic avatar stack. When a lookup fails, the id of the missing view is turned into its resource
 * name and thrown in a NullPointerException, so a layout lacking any one view fails at once
 * instead of being bound only in part.
 */
package app.ui.holder;

import util.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;
import app.gift.VipLevelConfig;

import kotlin.ResultKt;

import adapter.BaseListAdapter;

/** @noinspection ALL*/
public final class ListFragment extends BaseListAdapter {
    /**
     * The int goes unchanged to BaseListAdapter, and the adapter keeps no fields of its own, so
     * every row is bound from the item alone.
     */
    public ListFragment(int i) {
        super(i);  // ← constructeur explicite
    }
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        View view = baseViewHolder.itemView;
        // The item must be a RoomInfoBean; any other type throws ClassCastException here, before
        // any view is touched.
        RoomInfoBean room = (RoomInfoBean) obj;
        // i always holds the id of the view being looked up next, so when a lookup returns null
        // and control drops out of the nested ifs, i names exactly that view. For example, if the
        // 2131362541 view is absent, the thrown message names that resource.
        int i = 2131362049;
        // Only the presence of this view is checked; a layout without it fails before any binding.
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362049, view);

        if (relativeLayout != null) {
            i = 2131362441;
            // This first shapeable image becomes the room background in bindRoomInfo below, and
            // the next four feed the avatar stack.
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362441, view);

            if (shapeableImageView != null) {
                i = 2131362541;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildViewById(2131362541, view);

                if (shapeableImageView2 != null) {
                    i = 2131362542;
                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.findChildViewById(2131362542, view);

                    if (shapeableImageView3 != null) {
                        i = 2131362543;
                        ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewFinder.findChildViewById(2131362543, view);

                        if (shapeableImageView4 != null) {
                            i = 2131362544;
                            ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewFinder.findChildViewById(2131362544, view);

                            if (shapeableImageView5 != null) {
                                i = 2131362549;
                                // This image is passed last among the views to bindRoomInfo, in
                                // the slot GridFragment fills with ivHot.
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362549, view);

                                if (imageView != null) {
                                    i = 2131362575;
                                    // Only the presence of this view is checked, so a layout
                                    // lacking it still ends in the exception below.
                                    ShapeableImageView shapeableImageView6 = (ShapeableImageView) ViewFinder.findChildViewById(2131362575, view);

                                    if (shapeableImageView6 != null) {
                                        i = 2131362623;
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362623, view);

                                        if (imageView2 != null) {
                                            i = 2131362691;
                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362691, view);

                                            if (imageView3 != null) {
                                                i = 2131362931;
                                                // This FrameLayout is the container handed to the
                                                // avatar stack, not the row root that is cast
                                                // further down.
                                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131362931, view);

                                                if (frameLayout != null) {
                                                    i = 2131362937;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131362937, view);

                                                    if (linearLayout2 != null) {
                                                        i = 2131363093;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(2131363093, view);

                                                        if (linearLayout3 != null) {
                                                            i = 2131363125;
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(2131363125, view);

                                                            if (linearLayout4 != null) {
                                                                i = 2131363749;
                                                                TextView textView = (TextView) ViewFinder.findChildViewById(2131363749, view);

                                                                if (textView != null) {
                                                                    i = 2131363835;
                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363835, view);

                                                                    if (textView2 != null) {
                                                                        i = 2131363963;
                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363963, view);

                                                                        if (textView3 != null) {
                                                                            i = 2131363996;
                                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(2131363996, view);

                                                                            if (textView4 != null) {
                                                                                // The row root must itself be a FrameLayout. This
                                                                                // cast sits outside the try, so a different root
                                                                                // type throws ClassCastException to the caller.
                                                                                FrameLayout frameLayout2 = (FrameLayout) view;

                                                                                // Only the binding is guarded: any Throwable from
                                                                                // the VIP lookup or the binder is caught so that one
                                                                                // bad room cannot abort the list, and the row keeps
                                                                                // whatever was bound before the failure.
                                                                                try {
                                                                                    // ✅ 1) BIND INFOS DE LA SALLE AVEC VIP LEVEL
                                                                                    RoomBinder binder = RoomBinder.instance;

                                                                                    // The config is looked up by the room's vip level
                                                                                    // and may be null.
                                                                                    LevelPrivilegeConfigBean vipConfig =
                                                                                            VipLevelConfig.getLevelPrivilegeConfig(room.getVip_level());

                                                                                    // A level with no config yields false, as does a
                                                                                    // config whose flag is false, so the flag is true
                                                                                    // only when a config exists and allows animated
                                                                                    // images.
                                                                                    boolean canShowAnimImage = vipConfig != null && vipConfig.getCanShowAnimImage();

                                                                                    // Arguments fill the same positions that
                                                                                    // GridFragment fills with tvRoomTitle, ivTapIcon,
                                                                                    // lyTag, tvTagMsg, tvCount, lyUsers, ivBg,
                                                                                    // ivPrivateTag, tvHotValue, lyHot and ivHot, and
                                                                                    // bindAvatarStack below likewise takes ivHeader1 to
                                                                                    // ivHeader4 and lyHeader, plus the room's mic list.
                                                                                    // Swapping two views of the same type still compiles
                                                                                    // but binds the wrong data.
                                                                                    binder.bindRoomInfo(
                                                                                            room,
                                                                                            textView3,
                                                                                            imageView3,
                                                                                            linearLayout3,
                                                                                            textView4,
                                                                                            textView,
                                                                                            linearLayout4,
                                                                                            shapeableImageView,
                                                                                            imageView2,
                                                                                            textView2,
                                                                                            linearLayout2,
                                                                                            imageView,
                                                                                            canShowAnimImage
                                                                                    );

                                                                                    // 2) BIND AVATARS (mic positions)
                                                                                    binder.bindAvatarStack(
                                                                                            shapeableImageView2,
                                                                                            shapeableImageView3,
                                                                                            shapeableImageView4,
                                                                                            shapeableImageView5,
                                                                                            frameLayout,
                                                                                            room.getRoom_mic_list()
                                                                                    );

                                                                                } catch (Throwable th) {
                                                                                    // The failure is wrapped with ResultKt.createFailure
                                                                                    // and its stack trace is printed. convert then
                                                                                    // returns normally, so the adapter never sees the
                                                                                    // exception.
                                                                                    ResultKt.createFailure(th);
                                                                                    th.printStackTrace();
                                                                                }

                                                                                // Returning here skips the throw below, which is
                                                                                // reached only through a failed lookup.
                                                                                return;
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

        // getResourceName turns the numeric id in i into a readable package:type/name string for
        // the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
