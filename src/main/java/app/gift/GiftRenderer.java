/*
 * Contract for showing a room gift and for building the FlowLayout that displays it.
 */
package app.gift;

import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.nex3z.flowlayout.FlowLayout;

public interface GiftRenderer {
    void showGift(RoomGiftCmd gift);

    FlowLayout createView(RoomGiftCmd gift);
}
