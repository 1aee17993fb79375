/*
 * Counts pending tribe applications into a shared Ref.IntRef. State 0 receives a ResponseCallbacks
 * and installs a state 1 instance as the success handler, leaving the error handler unset here.
 * State 1 sums total_number over the returned list.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.TribeApplyCountBean;

import net.ellazo.ResponseCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;

public final class TribeApplyCountTask implements Function1 {
    public final int state;
    /**
     * Written only by state 1; the same holder is passed to the instance that state 0 creates, so
     * the caller can read the sum.
     */
    public final Ref.IntRef countHolder;

    public TribeApplyCountTask(Ref.IntRef countHolder, int i) {
        this.state = i;
        this.countHolder = countHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (state) {
            case 0:
                ResponseCallbacks over = (ResponseCallbacks) obj;
                over.onSuccess = new TribeApplyCountTask(countHolder, 1);
                return unit;
            default:
                // sums the pending applications over all tribes
                ApiResponse apiResponse = (ApiResponse) obj;
                int total = 0;
                if (apiResponse != null) {
                    ArrayList data = (ArrayList) apiResponse.getData();
                    if (data != null) {
                        Iterator it = data.iterator();
                        while (it.hasNext()) {
                            TribeApplyCountBean count = (TribeApplyCountBean) it.next();
                            total += count.getTotal_number();
                        }
                    }
                }
                // A null response or null list writes 0 and replaces any earlier value. Example:
                // totals of 2, 0 and 5 write 7.
                this.countHolder.element = total;
                return unit;
        }
    }
}
