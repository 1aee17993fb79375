package app.ktv2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilevio.app.R;
import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.KtvMusicBean;

import app.api.GameApi;
import app.room.RoomFragment;
import kotlin.Unit;
import request.RequestLauncher;

/**
 * Taps on the song list of the KTV chat panel (KtvChatFragment): a row and its sing and start
 * buttons fetch the song's video (the panel shows the download progress in the row); the delete
 * button takes the song off the room's list and reloads the list.
 */
public final class MusicItemClickListener implements OnItemClickListener, OnItemChildClickListener {
    public final KtvChatFragment fragment;

    public MusicItemClickListener(KtvChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KtvGameFragment.downloadVideo((KtvMusicBean) adapter.getItemOrNull(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KtvMusicBean song = (KtvMusicBean) adapter.getItemOrNull(position);
        if (song == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv2_chat_delete) {
            RoomFragment source = fragment.getMusicSource();
            if (source == null) {
                return;
            }
            RequestLauncher.launch(GameApi.instance.request(GameApi.instance.removeMusic(source.roomId, 1, song.getId()), callbacks -> {
                callbacks.onSuccess = result -> {
                    fragment.initData();
                    return Unit.INSTANCE;
                };
                return Unit.INSTANCE;
            }), fragment);
        } else if (id == R.id.tv2_chat_sing || id == R.id.tv2_chat_start_game) {
            KtvGameFragment.downloadVideo(song);
        }
    }
}
