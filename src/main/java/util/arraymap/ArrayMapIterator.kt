/*
 * Iterates the non-null entries of the map's b array in index order, skipping null slots and
 * finishing once the index passes the array's size.
 */
package util.arraymap

class ArrayMapIterator<T : Any>(val map: ArrayMapImpl<T>) : AbstractIterator<T>() {

    var index = -1

    override fun computeNext() {
        while (true) {
            val i = ++index
            if (i < map.b.size) {
                if (map.b[i] != null) {
                    @Suppress("UNCHECKED_CAST")
                    val element = map.b[i] as T
                    setNext(element)
                    return
                }
            } else {
                done()
                return
            }
        }
    }
}
