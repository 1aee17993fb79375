package chat;

import android.view.View;

import com.nex3z.flowlayout.FlowLayout;
import com.prilevio.common.im.cmd.RoomGiftCmd;

import app.gift.GiftComboPanel;
import app.gift.GiftRenderer;
import app.gift.RoomBinder;
import app.ui.binding.FlowTagsBinding;

/**
 * The gift renderer of a GiftComboPanel (kind 3): shows the combo tag of the panel's layer (sender avatar and
 * name, "sends <gift>" text, gift picture) sliding in, and hands out the tag's FlowLayout for the "xN" digits.
 * The tag slides out again in the panel's combo-end callback (CallbackDispatcher 15).
 */
public final class AnimationManager implements GiftRenderer {
    public final GiftComboPanel panel;
    public final int kind;

    public AnimationManager(GiftComboPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    private FlowTagsBinding tag() {
        return (FlowTagsBinding) this.panel.getBinding().flowTags;
    }

    @Override
    public void showGift(RoomGiftCmd gift) {
        FlowTagsBinding tag = tag();
        RoomBinder.hideGiftViews(tag);
        // text3 sender name, text1 message, image4 sender avatar, image3 gift picture
        RoomBinder.bindGiftSpans(gift, null, tag.text3, tag.text1, tag.image4, tag.image3);
        tag.text3.setVisibility(View.VISIBLE);
        tag.text1.setVisibility(View.VISIBLE);
        tag.image4.setVisibility(View.VISIBLE);
        tag.image3.setVisibility(View.VISIBLE);
        tag.container2.setVisibility(View.VISIBLE);
        this.panel.getGiftComboHelper().slideIn(tag.root, null);
    }

    @Override
    public FlowLayout createView(RoomGiftCmd gift) {
        return tag().tagLayout;
    }
}
