/*
 * Click listener that opens a CreateRoomFragment from a RoomListFragment through rootStart. Type 0
 * passes roomType 1 and any other type passes roomType 2; both send tribeId 0. The arguments
 * bundle is attached before rootStart, so the new fragment has it when started.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.room.CreateRoomFragment;
import util.DebouncingClickListener;

public final class RoomTypeClickListener extends DebouncingClickListener {
    public final int type;
    public final RoomListFragment fragment;

    public RoomTypeClickListener(RoomListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (type) {
            case 0:
                {
                    CreateRoomFragment createRoomFragment = new CreateRoomFragment();
                    Bundle bundle = new Bundle();
                    // Example: new RoomTypeClickListener(fragment, 0) opens the form with roomType
                    // 1, while type 1 or 5 gives roomType 2.
                    bundle.putInt("roomType", 1);
                    bundle.putInt("tribeId", 0);
                    createRoomFragment.setArguments(bundle);
                    fragment.rootStart(createRoomFragment);
                    return;
                }
            default:
                {
                    CreateRoomFragment createRoomFragment = new CreateRoomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("roomType", 2);
                    bundle.putInt("tribeId", 0);
                    createRoomFragment.setArguments(bundle);
                    fragment.rootStart(createRoomFragment);
                    return;
                }
        }
    }
}
