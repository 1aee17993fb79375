/*
 * Reacts to values handed to the presenter, choosing by type. The values are two purchase lists
 * that differ only in their log label, the no-network signal, a bottom tab value, the badge count
 * on bottom bar item 2, a refresh request and an init trigger. Purchase lists are scanned so that
 * any record in state 1 is passed to handlePurchase. The other types only steer views in the
 * presenter's OrderBinding or start presenter work.
 */
package app.common.startup;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prilevio.app.widget.bottombar.BottomBar;

import app.ui.binding.OrderBinding;

import java.util.List;

import org.json.JSONObject;

import coroutines.CoroutineLauncher;
import billing.PurchaseRecord;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import strings.StringBuilderUtils;
import util.Logger2;
import tabs.BottomBarUpdater;
import widget.BottomBarBadge;

public final class ViewStateCallback implements Function1 {
    public final int type;
    public final MainFragment presenter;

    public ViewStateCallback(MainFragment orderPresenter, int i) {
        this.type = i;
        this.presenter = orderPresenter;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainFragment orderPresenter = this.presenter;
        switch (this.type) {
            case 0:
                List<PurchaseRecord> list = (List) obj;
                // A null list does nothing. Records in state 1 go to handlePurchase, and every
                // other state is only logged. The logged time is purchaseTime from the record's
                // JSON, with optLong giving 0 when the field is absent.
                if (list != null) {
                    for (PurchaseRecord purchaseRecord : list) {
                        int purchaseState = purchaseRecord.getPurchaseState();
                        JSONObject purchaseJson = purchaseRecord.json;
                        if (purchaseState == 1) {
                            Logger2.debug(StringBuilderUtils.concat("一次性购买->orderId:", purchaseRecord.getOrderId(), "|time:",
                                    JsonUtils.formatTime(purchaseJson.optLong("purchaseTime"), null), "->未确认购买"));
                            orderPresenter.handlePurchase(purchaseRecord);
                        } else {
                            Logger2.debug(StringBuilderUtils.concat("一次性购买->orderId:", purchaseRecord.getOrderId(), "|time:",
                                    JsonUtils.formatTime(purchaseJson.optLong("purchaseTime"), null), "->已确认购买"));
                        }
                    }
                }
                return unit;
            case 1:
                // Same scan as type 0; only the log label differs.
                List<PurchaseRecord> list2 = (List) obj;
                if (list2 != null) {
                    for (PurchaseRecord purchaseRecord2 : list2) {
                        int purchaseState2 = purchaseRecord2.getPurchaseState();
                        JSONObject purchaseJson2 = purchaseRecord2.json;
                        if (purchaseState2 == 1) {
                            Logger2.debug(StringBuilderUtils.concat("订阅->orderId:", purchaseRecord2.getOrderId(), "|time:",
                                    JsonUtils.formatTime(purchaseJson2.optLong("purchaseTime"), null), "->未确认购买"));
                            orderPresenter.handlePurchase(purchaseRecord2);
                        } else {
                            Logger2.debug(StringBuilderUtils.concat("订阅->orderId:", purchaseRecord2.getOrderId(), "|time:",
                                    JsonUtils.formatTime(purchaseJson2.optLong("purchaseTime"), null), "->已确认购买"));
                        }
                    }
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                View view = ((OrderBinding) orderPresenter.getBinding()).lyNoNetworkTip;
                Intrinsics.checkNotNullExpressionValue(view, "lyNoNetworkTip");
                // The slide-in plays only while the tip is not VISIBLE, so a repeated signal does
                // not replay it. Its start hook, NetworkTipAnimatorCallback type 0, makes the view
                // visible as it begins sliding in over 300 ms.
                if (view.getVisibility() != 0) {
                    YoYo.with(Techniques.SlideInUp).duration(300L).onStart(new NetworkTipAnimatorCallback(orderPresenter, 0)).playOn(((OrderBinding) orderPresenter.getBinding()).lyNoNetworkTip);
                }
                return unit;
            case 3:
                // A null value would throw when unboxed. The update is posted to the bar's
                // container, so it runs later on that view's message queue rather than inside this
                // call.
                int tabValue = (Integer) obj;
                BottomBar bottomBar = ((OrderBinding) orderPresenter.getBinding()).bottomBar;
                bottomBar.container.post(new BottomBarUpdater(tabValue, 1, bottomBar));
                return unit;
            case 4:
                // -1 shows only the dot, 0 hides both, a positive count shows the number (capped at "99+")
                int count = (Integer) obj;
                // For example, 150 shows 99+ and 7 shows 7, both with the dot hidden. 0 sets the
                // text to 0 and hides both views. A negative count other than -1, such as -3,
                // returns without touching either view.
                BottomBarBadge item = ((OrderBinding) orderPresenter.getBinding()).bottomBar.getItem(2);
                View hiddenView;
                if (count == -1) {
                    item.dotView.setVisibility(0);
                    hiddenView = item.countView;
                } else {
                    if (count != 0) {
                        if (count > 0) {
                            item.countView.setVisibility(0);
                            item.dotView.setVisibility(8);
                            if (count > 99) {
                                item.countView.setText("99+");
                                return unit;
                            }
                            item.countView.setText(String.valueOf(count));
                            return unit;
                        }
                        return unit;
                    }
                    item.countView.setText(String.valueOf(0));
                    item.countView.setVisibility(8);
                    hiddenView = item.dotView;
                }
                hiddenView.setVisibility(8);
                return unit;
            case 5:
                // Any non-null value triggers a refresh; the value itself is ignored.
                Intrinsics.checkNotNullParameter(obj, "it");
                orderPresenter.refresh();
                return unit;
            default:
                ((Integer) obj).getClass();
                // The preceding getClass call only forces the value to be a non-null Integer; its
                // number is never used, and InitDataLambda is launched on the presenter's
                // lifecycle scope.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(orderPresenter);
                CoroutineLauncher.launch(3, null, new InitDataLambda(orderPresenter, null), lifecycleScope);
                return unit;
        }
    }
}
