/*
 * Debounced click handler for a tribe card. It runs the optional callback first, then opens
 * TribeDetailActivity for the tribe's familyId and passes the whole bean along. Both kind values
 * behave the same way.
 */
package app.gift;

import android.app.Application;
import android.view.View;

import com.prilevio.common.net.bean.TribeInfoBean;

import kotlin.jvm.functions.Function0;
import util.DebouncingClickListener;
import util.ResourceUtils;
import com.prilevio.app.ui.tribe.TribeDetailActivity;

public final class TribeCardClickListener extends DebouncingClickListener {
    public final int kind;
    public final Function0 onClick;
    public final TribeInfoBean tribe;

    public TribeCardClickListener(Function0 callback, TribeInfoBean tribeInfoBean, int i) {
        super();
        this.kind = i;
        this.onClick = callback;
        this.tribe = tribeInfoBean;
    }

    @Override
    public final void onDebouncingClick(View view) {
        TribeInfoBean tribeInfoBean = this.tribe;
        Function0 onClick = this.onClick;
        switch (this.kind) {
            case 0:
                if (onClick != null) {
                    // The callback runs before navigation, so anything it changes is already in
                    // place when the detail screen starts.
                    onClick.invoke();
                }
                Application application = ResourceUtils.getApp();
                // Starts the activity from the Application context rather than from the clicked
                // view's context.
                TribeDetailActivity.start(application, tribeInfoBean.familyId(), tribeInfoBean);
                break;
            default:
                if (onClick != null) {
                    onClick.invoke();
                }
                Application application2 = ResourceUtils.getApp();
                TribeDetailActivity.start(application2, tribeInfoBean.familyId(), tribeInfoBean);
                break;
        }
    }
}
