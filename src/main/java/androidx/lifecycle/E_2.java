package androidx.lifecycle;

/**
 * MutableLiveData under the name R8 gave it in the app (not a class of the lifecycle library):
 * h sets the value on the main thread, i posts it from any thread.
 */
public class E_2<T> extends MutableLiveData<T> {
    public E_2() {
        super();
    }

    public E_2(T value) {
        super(value);
    }

    /** setValue. */
    public void h(T value) {
        setValue(value);
    }

    /** postValue. */
    public void i(T value) {
        postValue(value);
    }
}
