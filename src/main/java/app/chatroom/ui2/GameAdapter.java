/*
 * Binds one game entry per row of a game-picker list. Each row's child views are looked up and
 * checked one by one, then packed into a GameItemBinding that HomeGameFragment.setIconSize uses to
 * size the game icon. The row's text and icon come from the GameBean. The gift and notice badges
 * and the title colour also depend on whether the room's shared RTC controller reports the current
 * user as creator or admin. Failures after the lookup are caught and printed, while a missing view
 * throws with its resource name.
 */
package app.chatroom.ui2;

import kotlin.Result;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.common.net.bean.GameBean;
import com.google.android.material.imageview.ShapeableImageView;

import core.AppContext;
import util.ViewFinder;
import graphics.BitmapPoolProvider;
import kotlin.Lazy;
import kotlin.Unit;
import app.params.KeyParamsBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.liveroom.ChatRoomRtcController;
import app.result.GameItemBinding;
import app.room.RoomFragment;
import theme.ColorDefaults;
import adapter.BaseListAdapter;
import util.ResourceUtils;
import image.ImageLoader;

public final class GameAdapter extends BaseListAdapter {
    public final HomeGameFragment owner;

    public GameAdapter(HomeGameFragment homeGameFragment) {
        super(2131558765);
        this.owner = homeGameFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        GameBean item = (GameBean) obj;
        BaseViewHolder holder = baseViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;
        // id always holds the id of the view about to be looked up, so when a lookup returns null
        // the code at the end reports that exact view.
        int id = 2131362427;
        ImageView ivNotice = (ImageView) ViewFinder.findChildViewById(2131362427, itemView);
        if (ivNotice != null) {
            id = 2131362550;
            ShapeableImageView ivGame = (ShapeableImageView) ViewFinder.findChildViewById(2131362550, itemView);
            if (ivGame != null) {
                id = 2131362575;
                ShapeableImageView ivGift = (ShapeableImageView) ViewFinder.findChildViewById(2131362575, itemView);
                if (ivGift != null) {
                    id = 2131362903;
                    LinearLayout llItem = (LinearLayout) ViewFinder.findChildViewById(2131362903, itemView);
                    if (llItem != null) {
                        id = 2131362939;
                        RelativeLayout rlContent = (RelativeLayout) ViewFinder.findChildViewById(2131362939, itemView);
                        if (rlContent != null) {
                            id = 2131363011;
                            // This child is only checked for presence; it is not kept or passed
                            // into the binding.
                            if ((LinearLayout) ViewFinder.findChildViewById(2131363011, itemView) != null) {
                                id = 2131363779;
                                TextView tvDesc = (TextView) ViewFinder.findChildViewById(2131363779, itemView);
                                if (tvDesc != null) {
                                    id = 2131363884;
                                    TextView tvHint = (TextView) ViewFinder.findChildViewById(2131363884, itemView);
                                    if (tvHint != null) {
                                        id = 2131363897;
                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(2131363897, itemView);
                                        if (tvTitle != null) {
                                            // The root is cast to RelativeLayout. The binding is
                                            // built here so setIconSize can reach the icon views
                                            // later in this method.
                                            GameItemBinding binding = new GameItemBinding((RelativeLayout) itemView, ivNotice,
                                                    ivGame, ivGift, llItem, rlContent, tvDesc, tvHint, tvTitle);
                                            Object result;
                                            try {
                                                tvHint.setVisibility(View.GONE);
                                                // The hint shows only for items with mg_id 0 whose
                                                // id is neither 102 nor 103. For example, mg_id 0
                                                // with id 50 shows it, mg_id 0 with id 102 hides it,
                                                // and any non-zero mg_id hides it.
                                                tvHint.setVisibility(item.getMg_id() == 0L && item.getId() != 102
                                                        && item.getId() != 103 ? View.VISIBLE : View.GONE);
                                                tvTitle.setText(item.getGame_name());
                                                // A game_local_res of 0 makes the logo load from its
                                                // URL through the app image loader with a
                                                // placeholder; any other value is used directly as a
                                                // drawable resource.
                                                if (item.getGame_local_res() == 0) {
                                                    // reading the holder loads it before the image request
                                                    Lazy imageLoaderLazy = ImageLoader.instanceLazy;
                                                    AppContext.getImageLoader().load(item.getGame_logo(), ivGame,
                                                            App.placeholderIcon);
                                                } else {
                                                    ivGame.setImageResource(item.getGame_local_res());
                                                }
                                                String valuea;
                                                // Entries with mg_id 0 show their description text,
                                                // or a default string when game_desc is null or
                                                // empty; other entries show a player count.
                                                if (item.getMg_id() == 0L) {
                                                    String gameDesc = item.getGame_desc();
                                                    valuea = gameDesc != null && gameDesc.length() != 0
                                                            ? item.getGame_desc() : ResourceUtils.getString(2131887406, null);
                                                } else {
                                                    // Example: min 2 and max 6 give "2~6", while min and
                                                    // max both 4 give "4".
                                                    valuea = item.getMin_number() != item.getMax_number()
                                                            ? item.getMin_number() + "~" + item.getMax_number()
                                                            : String.valueOf(item.getMax_number());
                                                }
                                                tvDesc.setText(valuea);
                                                // Both badges are reset to GONE before the check
                                                // below, because rows are recycled and a previous
                                                // item may have turned them on.
                                                ivNotice.setVisibility(View.GONE);
                                                ivGift.setVisibility(View.GONE);
                                                Lazy colorDefaults = ColorDefaults.defaultsLazy;
                                                // The title colour is reset to the main text colour
                                                // on every bind, so a grey title from a recycled row
                                                // does not carry over.
                                                BitmapPoolProvider.applyTextColor(tvTitle,
                                                        KeyParamsBuilder.resolveColor(this.getContext(), com.prilevio.app.R.attr.text_color_main));
                                                ChatRoomRtcController controller = RoomFragment.roomState;
                                                // Badges and a grey title appear only when a room
                                                // controller exists, the user is neither creator nor
                                                // admin, and the game has a positive mg_id or id 102
                                                // or 103. For example, a plain member viewing mg_id
                                                // 7 sees them, an admin never does, and with a null
                                                // controller nobody does.
                                                if (controller != null && !controller.isCreatorOrAdmin()
                                                        && (item.getMg_id() > 0L || item.getId() == 102
                                                        || item.getId() == 103)) {
                                                    ivGift.setVisibility(View.VISIBLE);
                                                    ivNotice.setVisibility(View.VISIBLE);
                                                    BitmapPoolProvider.applyTextColor(tvTitle,
                                                            KeyParamsBuilder.resolveColor(this.getContext(), com.prilevio.app.R.attr.text_color_gray));
                                                }
                                                llItem.setSelected(item.isSelected());
                                                // The icon is first set to 76dp square and then set
                                                // to 64dp for mode icons; setting the default each
                                                // time undoes a 64dp size left by a recycled row.
                                                HomeGameFragment.setIconSize(ResourceUtils.dp2px(76),
                                                        ResourceUtils.dp2px(76), binding);
                                                if (item.isModeIcon()) {
                                                    HomeGameFragment.setIconSize(ResourceUtils.dp2px(64),
                                                            ResourceUtils.dp2px(64), binding);
                                                }
                                                result = Unit.INSTANCE;
                                            } catch (Throwable th) {
                                                // Any exception while binding is wrapped as a Kotlin
                                                // Result failure and only printed, so the row may be
                                                // partly filled but the list keeps working.
                                                result = ResultKt.createFailure(th);
                                            }
                                            Throwable bindingError = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                                            if (bindingError != null) {
                                                bindingError.printStackTrace();
                                            }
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
        // Reached only from a failed lookup; id names the first missing view.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
