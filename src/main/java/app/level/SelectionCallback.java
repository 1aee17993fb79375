package app.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.app.ui.game.dialog.MatchGameWindow;
import com.prilevio.app.ui.mine.EditProfileActivity;
import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.GameMatchBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.widget.countrycode.CountryBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.yzion.baselib.utils.ImageFile;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import app.coroutines.CoroutineJob;
import app.evnotia.CpHost;
import app.ui.binding.AvatarBinding;
import app.ui.binding.ProfileBinding2;
import app.popup.CancelListener;
import app.room.game.GameMatchFragment;
import app.gift.box.CrystalRewardDialog;
import app.gift.box.GiftUserDialog;
import app.gift.box.LuckyChestFragment;
import app.cache.HomeFragment;
import app.gift.RoomBinder;
import util.Logger2;
import app.room.ChatRoomLauncher;
import app.room.CreateRoomFragment;
import app.room.GiftVoteFragment;
import app.room.RoomMicFragment;
import text.StringFormat;
import analytics.Analytics;
import app.tribe.CreateTribeFragment;

/**
 * This is a single Function1 whose behaviour is chosen by branch. Both the receiver and the
 * argument are cast to the types that branch expects, and a mismatch throws ClassCastException.
 * R8 had also merged kotlin-reflect's own lambdas into this group (branches 1, 2, 4-6, 11-13, 15-24:
 * annotations, type parameters, member filters, scopes, type arguments, class data, module and
 * package lookups, supertypes, type refinement and erasure of its descriptor internals). Nothing in
 * the app creates those branches; the kotlin-reflect artifact has them itself, so the copies are not
 * kept here.
 */
public final class SelectionCallback implements Function1 {

    public final int branch;
    public final Object receiver;

    public SelectionCallback(Object receiver, int branch, View view) {
        this.branch = branch;
        this.receiver = receiver;
    }

    public SelectionCallback(Object receiver, int branch) {
        this.branch = branch;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object args) {
        Object obj = Unit.INSTANCE;

        switch (branch) {
            case 0: {
                ImageFile imageFile = (ImageFile) args;
                Intrinsics.checkNotNullParameter(imageFile, "imageFile");
                ProfileFragment profileFragment = (ProfileFragment) this.receiver;
                profileFragment.getClass();
                // The path is stored on the fragment before the image is loaded, so the fragment
                // keeps the chosen file.
                String path = profileFragment.photoPath = imageFile.getPath();
                RoomBinder roomBinder = RoomBinder.INSTANCE;
                ProfileBinding2 profileBinding = (ProfileBinding2) profileFragment.getBinding();
                ShapeableImageView shapeableImageView = profileBinding.ivPhoto;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPhoto");
                RoomBinder.INSTANCE.bindHeadgear(path, shapeableImageView, null, null, true, null);
                return obj;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                Analytics.logEvent("View_ProfileFill_Show_C");
                int launchCode = EditProfileActivity.launchCode;
                CpHost cpHost = (CpHost) this.receiver;
                Context context = cpHost.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, EditProfileActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 0);
                context.startActivity(intent);
                CancelListener cancelListener = cpHost.listener;
                // The listener is cancelled only after the activity has been started. A null
                // listener is skipped.
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
                return obj;
            }
            case 7: {
                ArrayList<CountryBean> data = (ArrayList<CountryBean>) args;
                Intrinsics.checkNotNullParameter(data, "it");
                CreateRoomFragment fragment = (CreateRoomFragment) this.receiver;
                // The country list is stored before refreshing. The names list exists only for the
                // log line.
                fragment.countries = data;
                ArrayList countryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                Iterator<CountryBean> it2 = data.iterator();
                while (it2.hasNext()) {
                    countryNames.add(it2.next().getName());
                }
                Logger2.log("countryList:" + countryNames);
                fragment.refreshCountry();
                fragment.refreshState();
                return obj;
            }
            case 8: {
                ArrayList giftBeans = (ArrayList) args;
                Intrinsics.checkNotNullParameter(giftBeans, "it");
                GiftVoteFragment fragment2 = (GiftVoteFragment) this.receiver;
                fragment2.items = giftBeans;
                // The adapter receives the new list before the empty state is updated.
                fragment2.getGiftAdapter().setList(fragment2.items);
                fragment2.updateEmptyState();
                return obj;
            }
            case 9: {
                ArrayList userBeans = (ArrayList) args;
                Intrinsics.checkNotNullParameter(userBeans, "it");
                RoomMicFragment fragment3 = (RoomMicFragment) this.receiver;
                // The member list is replaced before the count is updated.
                fragment3.members = userBeans;
                fragment3.updateMemberCount();
                return obj;
            }
            case 10: {
                ArrayList<UserBean> selectedUsers = (ArrayList<UserBean>) args;
                Intrinsics.checkNotNullParameter(selectedUsers, "it");
                InviteEditorFragment fragment4 = (InviteEditorFragment) this.receiver;
                // The selection is stored before the title and button states are recomputed from
                // it.
                fragment4.selectedUsers = selectedUsers;
                fragment4.updateTitle();
                fragment4.updateButtonStates();
                return obj;
            }
            case 14: {
                ImageFile imageFile2 = (ImageFile) args;
                Intrinsics.checkNotNullParameter(imageFile2, "it");
                Logger2.log(StringFormat.concat("Image path:", imageFile2.getPath()));
                String path = imageFile2.getPath();
                CreateTribeFragment tribeFragment = (CreateTribeFragment) this.receiver;
                // The path is stored before loading and before refreshState, so the refresh sees
                // the new photo.
                tribeFragment.photoPath = path;
                ShapeableImageView shapeableImageView2 = ((AvatarBinding) tribeFragment.getBinding()).ivPhoto;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "ivPhoto");
                RoomBinder.INSTANCE.bindFamilyAvatar(shapeableImageView2, null, tribeFragment.photoPath, null);
                tribeFragment.refreshState();
                return obj;
            }
            case 25: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                Analytics.logEvent("Activity_Home_GameInv_Add");
                MatchGameWindow matchGameWindow = (MatchGameWindow) this.receiver;
                GameBean gameBean = matchGameWindow.getGameBean();
                if (gameBean != null) {
                    matchGameWindow.startMatchGameRoom(gameBean);
                }
                // The window is closed even when there is no game bean and no match was started.
                matchGameWindow.closeWindow();
                return obj;
            }
            case 26: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                GameMatchFragment fragment5 = (GameMatchFragment) this.receiver;
                int seat = 0;
                // The first user with seat status 0 decides the seat. If no user matches, seat 0
                // is joined.
                for (UserBean userBean : (ArrayList<UserBean>) fragment5.users) {
                    if (userBean.gameSeatStatus() == 0) {
                        seat = userBean.getSeat_number();
                        break;
                    }
                }
                fragment5.joinSeat(seat);
                return obj;
            }
            case 27: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                ((GiftUserDialog) this.receiver).dismiss();
                LuckyChestFragment chestFragment = new LuckyChestFragment();
                chestFragment.setArguments(new Bundle());
                chestFragment.display();
                return obj;
            }
            case 28: {
                Intrinsics.checkNotNullParameter((View) args, "it");
                CrystalRewardDialog crystalRewardDialog = (CrystalRewardDialog) this.receiver;
                CoroutineJob coroutineJob = crystalRewardDialog.job;
                // The reward job is cancelled before the dialog is dismissed. A missing job is
                // skipped.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                crystalRewardDialog.dismiss();
                return obj;
            }
            default: {
                // Every branch value not handled above lands here. Such a value expects a View
                // argument and a HomeFragment receiver.
                Intrinsics.checkNotNullParameter((View) args, "it");
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                GameMatchBean gameMatchBean = homeFragment.gameMatch;
                // Nothing is launched when there is no game match or it has no karaoke room list.
                if (gameMatchBean != null) {
                    ArrayList<Integer> karaokeRoom = gameMatchBean.getKaraoke_room();
                    if (karaokeRoom != null) {
                        int launchCode = ChatRoomActivity.launchCode;
                        FragmentActivity requireActivity = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // A room id is picked at random from the karaoke list. Kotlin's random
                        // throws NoSuchElementException if the list is present but empty.
                        int roomId = ((Number) CollectionsKt.random(karaokeRoom, Random.Default)).intValue();
                        ChatRoomLauncher.launch(requireActivity, null, roomId);
                    }
                }
                return obj;
            }
        }
    }
}
