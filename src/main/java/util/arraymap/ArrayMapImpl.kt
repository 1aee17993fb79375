package util.arraymap

/**
 * An array-backed map from small int keys to values (kotlin-reflect's ArrayMapImpl role): slot i holds the
 * value for key i, null where none; ArrayMapIterator walks the filled slots in order.
 */
class ArrayMapImpl<T : Any>(@JvmField var b: Array<Any?> = arrayOfNulls(20)) : Iterable<T> {
    val size: Int get() = b.count { it != null }

    @Suppress("UNCHECKED_CAST")
    operator fun get(index: Int): T? = b.getOrNull(index) as T?

    operator fun set(index: Int, value: T) {
        if (index >= b.size) b = b.copyOf(maxOf(index + 1, b.size * 2))
        b[index] = value
    }

    override fun iterator(): Iterator<T> = ArrayMapIterator(this)
}
