package app.gift.send;

import app.family.ui.BaseUserInfoFragment;
import app.gift.box.GiftUserDialog;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.GiftBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.JsonUtils;
import util.ResourceUtils;

/**
 * Runs once a gift sent from a profile card went through (GiftSendHandler hands it to
 * GroupChatManager.sendBackpackGift): a success toast, the gift panel's backpack count follows the
 * gift's new stock, and the profile reloads its gift wall from the first page and its supporters.
 */
public final class GiftSendCallback implements Function1<GiftBean, Unit> {
    public final GiftUserDialog giftDialog;
    public final GiftBean gift;
    public final BaseUserInfoFragment profile;

    public GiftSendCallback(GiftUserDialog giftDialog, GiftBean gift, BaseUserInfoFragment profile) {
        this.giftDialog = giftDialog;
        this.gift = gift;
        this.profile = profile;
    }

    @Override
    public Unit invoke(GiftBean sent) {
        JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
        if (gift.getType() == GiftBean.TYPE_BACKPACK_GIFT && giftDialog.isAdded()) {
            giftDialog.updateGiftCount(gift);
        }
        if (profile.isAdded() && !profile.isDestroy()) {
            profile.page = 1;
            profile.gifts.clear();
            profile.observeRoomList();
            profile.observeGiftState();
        }
        return Unit.INSTANCE;
    }
}
