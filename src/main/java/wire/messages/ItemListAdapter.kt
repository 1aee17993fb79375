package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [ItemList] messages.
public class ItemListAdapter(
  type: Class<*>,
) : g_2<ItemList>(type) {
  override fun e(value: ItemList): Int {
    var size = 0
    // The optional strings count only when non-null.
    if (value.firstText != null) {
      size += g_2.o.f(1, value.firstText)
    }
    // The list term is added unconditionally. Each item is sized under tag 2, the same call shape
    // that c uses.
    size += ItemMessage.ADAPTER.a().f(2, value.items)
    if (value.secondText != null) {
      size += g_2.o.f(3, value.secondText)
    }
    // Unknown fields are included because c writes them after the known fields.
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: ItemList) {
    if (value.firstText != null) g_2.o.d(writer, 1, value.firstText)
    // Every element of items is written under tag 2, in list order, between tags 1 and 3.
    ItemMessage.ADAPTER.a().d(writer, 2, value.items)
    if (value.secondText != null) g_2.o.d(writer, 3, value.secondText)
    writer.m(value.a())
  }

  override fun b(reader: i_2): ItemList {
    var unknownFields = ed.m_2.e
    // Items are appended as tag-2 entries arrive, so their order on the wire is kept and none is
    // dropped.
    val items: MutableList<ItemMessage> = c9.b_2()
    // The token from c() must be returned to d() after the loop.
    val messageToken = reader.c()
    var firstText: String? = null
    var secondText: String? = null
    var buffer: ed.j_2? = null
    var writer: a_2? = null
    while (true) {
      val token = reader.f()
      when (token) {
        -1 -> break
        // Repeated tag 1 or tag 3 keeps the last string. Tag 2 instead accumulates entries.
        1 -> firstText = g_2.o.b(reader)
        2 -> items.add(ItemMessage.ADAPTER.b(reader))
        3 -> secondText = g_2.o.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // The first unknown tag creates the buffer, and earlier unknownFields go into it before
          // the new field.
          if (buffer == null) {
            buffer = ed.j_2()
            writer = a_2(buffer)
            writer.m(unknownFields)
            unknownFields = ed.m_2.e
          }
          (W_2.b(fieldEncoding) as g_2<Any>).d(writer!!, token, value)
        }
      }
    }
    reader.d(messageToken)
    return ItemList(
      firstText = firstText,
      items = items,
      secondText = secondText,
      unknownFields = if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
