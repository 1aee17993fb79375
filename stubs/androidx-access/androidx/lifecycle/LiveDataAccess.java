// Accessor (not a stand-in): reaches package-private members of the served LiveData (lifecycle-livedata-core 2.6.2)
// for sdk.callbacks.DispatchRunnable kind 22, which runs LiveData's own post-value step from outside its package.
package androidx.lifecycle;

public final class LiveDataAccess {
    /** LiveData.NOT_SET: the pending value when nothing is pending. */
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataAccess() {
    }

    /** LiveData.mDataLock. */
    public static Object dataLock(LiveData<?> liveData) {
        return liveData.mDataLock;
    }

    /** LiveData.mPendingData. */
    public static Object pendingData(LiveData<?> liveData) {
        return liveData.mPendingData;
    }

    /** Sets LiveData.mPendingData. */
    public static void setPendingData(LiveData<?> liveData, Object value) {
        liveData.mPendingData = value;
    }

    /** LiveData.setValue(value) (protected there). */
    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> liveData, Object value) {
        ((LiveData<Object>) liveData).setValue(value);
    }
}
