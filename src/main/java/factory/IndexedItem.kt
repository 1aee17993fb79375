package factory

/** What an [IndexedFactory] makes: an item of a given size. */
class IndexedItem(@JvmField val size: Int)
