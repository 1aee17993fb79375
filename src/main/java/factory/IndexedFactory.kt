package factory

/** Makes an [IndexedItem] for a given size. */
interface IndexedFactory {
    fun create(size: Int): IndexedItem
}
