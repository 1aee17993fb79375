/*
 * Loads a face group in two steps. Kind 0 receives a ResponseCallbacks builder and installs a kind
 * 1 loader as its onSuccess. Kind 1 turns the response's list of FaceBean into a FaceGroupData and
 * passes it to the CallbackAdapter. The type is carried unchanged from the first step into the
 * second and decides the group id.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.FaceBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceData;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroupData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class FaceGroupLoader implements Function1 {
    public final int kind;
    public final Function1 value;
    public final int type;

    /**
     * The order is adapter, type, kind, so the kind comes last.
     */
    public FaceGroupLoader(CallbackAdapter callbackAdapter, int i, int i2) {
        this.kind = i2;
        this.value = callbackAdapter;
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                int i = this.type;
                requestAsync.onSuccess = new FaceGroupLoader((CallbackAdapter) this.value, i, 1);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response or null data returns without invoking the adapter, so the
                // requester receives nothing in that case.
                if (apiResponse == null) {
                    return unit;
                }
                ArrayList arrayList = (ArrayList) apiResponse.getData();
                if (arrayList == null) {
                    return unit;
                }
                // For example, type 0 gives group 2, type 1 gives group 3, and any other type
                // gives group 0.
                int type = this.type;
                // Maps the requested face type to its group id
                int groupId = type != 0 ? type != 1 ? 0 : 3 : 2;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    FaceBean faceBean = (FaceBean) it.next();
                    // Each FaceBean becomes one FaceData, image url first and face url second, in
                    // response order.
                    arrayList2.add(new FaceData(faceBean.getImage_url(), faceBean.getFace_url()));
                }
                this.value.invoke(new FaceGroupData(groupId, new ArrayList(arrayList2)));
                return unit;
        }
    }
}
