/*
 * Routes clicks from the buttons of a PlayModeDialog through one debounced listener, and the index
 * given at construction picks the action. Three indexes pick a play mode, two pick a chess count,
 * two pick an item value, one dismisses the dialog, and every other index confirms the selection.
 * Each choice edits the dialog's shared play-mode object in place, but only when the value really
 * changes. It then hands that object to the dialog's optional presenter callback and refreshes the
 * matching row of selection controls, so tapping the current choice again does nothing.
 */
package app.chatroom.ui2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class ShareDialogClickListener extends DebouncingClickListener {
    /**
     * Fixed action selector: 0 dismisses, 1–3 choose mode 0–2, 4 and 5 choose chess count 2 and 4,
     * 6 and 7 choose item 0 and 1, and any other value confirms.
     */
    public final int index;
    public final PlayModeDialog dialog;

    public ShareDialogClickListener(PlayModeDialog playModeDialog, int i) {
        this.index = i;
        this.dialog = playModeDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog = this.dialog;
                // The mode branches notify the presenter before refreshing the mode row; when the
                // mode is already 0 this branch returns with no callback and no redraw.
                if (playModeDialog.getPlayMode().getMode() != 0) {
                    playModeDialog.getPlayMode().setMode(0);
                    // presenter may be null; the new mode then stays stored in the play-mode
                    // object and the row still refreshes.
                    Function1 function1 = playModeDialog.presenter;
                    if (function1 != null) {
                        function1.invoke(playModeDialog.getPlayMode());
                    }
                    playModeDialog.updateModeSelection();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog2 = this.dialog;
                if (playModeDialog2.getPlayMode().getMode() != 1) {
                    playModeDialog2.getPlayMode().setMode(1);
                    Function1 function12 = playModeDialog2.presenter;
                    if (function12 != null) {
                        function12.invoke(playModeDialog2.getPlayMode());
                    }
                    playModeDialog2.updateModeSelection();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog3 = this.dialog;
                if (playModeDialog3.getPlayMode().getMode() != 2) {
                    playModeDialog3.getPlayMode().setMode(2);
                    Function1 function13 = playModeDialog3.presenter;
                    if (function13 != null) {
                        function13.invoke(playModeDialog3.getPlayMode());
                    }
                    playModeDialog3.updateModeSelection();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog4 = this.dialog;
                // The chess-count and item branches refresh their row first and call the presenter
                // afterwards, the reverse of the mode branches. A missing presenter only skips the
                // notification.
                if (playModeDialog4.getPlayMode().getChess_num() != 2) {
                    playModeDialog4.getPlayMode().setChess_num(2);
                    playModeDialog4.updateChessNumSelection();
                    Function1 function14 = playModeDialog4.presenter;
                    if (function14 != null) {
                        function14.invoke(playModeDialog4.getPlayMode());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog5 = this.dialog;
                if (playModeDialog5.getPlayMode().getChess_num() != 4) {
                    playModeDialog5.getPlayMode().setChess_num(4);
                    playModeDialog5.updateChessNumSelection();
                    Function1 function15 = playModeDialog5.presenter;
                    if (function15 != null) {
                        function15.invoke(playModeDialog5.getPlayMode());
                        return;
                    }
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog6 = this.dialog;
                // Item takes the values 0 and 1; clicking the one already chosen returns early, as
                // the other branches do.
                if (playModeDialog6.getPlayMode().getItem() != 0) {
                    playModeDialog6.getPlayMode().setItem(0);
                    playModeDialog6.updateSpSelection();
                    Function1 function16 = playModeDialog6.presenter;
                    if (function16 != null) {
                        function16.invoke(playModeDialog6.getPlayMode());
                        return;
                    }
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                PlayModeDialog playModeDialog7 = this.dialog;
                if (playModeDialog7.getPlayMode().getItem() != 1) {
                    playModeDialog7.getPlayMode().setItem(1);
                    playModeDialog7.updateSpSelection();
                    Function1 function17 = playModeDialog7.presenter;
                    if (function17 != null) {
                        function17.invoke(playModeDialog7.getPlayMode());
                        return;
                    }
                    return;
                }
                return;
            // Any index outside 0–7 lands here, so every unmapped button acts as the confirm
            // button.
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                this.dialog.confirmSelection();
                return;
        }
    }
}
