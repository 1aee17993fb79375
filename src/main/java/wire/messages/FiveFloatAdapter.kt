package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [FiveFloat] messages.
public class FiveFloatAdapter(
  type: Class<*>,
) : g_2<FiveFloat>(type) {
  /**
   * Each non-null float adds its tagged size. The tags 1 to 5 must match those in c, or the
   * precomputed size will be wrong.
   */
  override fun e(value: FiveFloat): Int {
    var size = 0
    if (value.first != null) {
      size += g_2.l_2.f(1, value.first)
    }
    if (value.second != null) {
      size += g_2.l_2.f(2, value.second)
    }
    if (value.third != null) {
      size += g_2.l_2.f(3, value.third)
    }
    if (value.fourth != null) {
      size += g_2.l_2.f(4, value.fourth)
    }
    if (value.fifth != null) {
      size += g_2.l_2.f(5, value.fifth)
    }
    // Retained unknown fields also count, because c appends them after the known fields.
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: FiveFloat) {
    // Null fields are skipped, and the others are written in tag order.
    if (value.first != null) g_2.l_2.d(writer, 1, value.first)
    if (value.second != null) g_2.l_2.d(writer, 2, value.second)
    if (value.third != null) g_2.l_2.d(writer, 3, value.third)
    if (value.fourth != null) g_2.l_2.d(writer, 4, value.fourth)
    if (value.fifth != null) g_2.l_2.d(writer, 5, value.fifth)
    writer.m(value.a())
  }

  override fun b(reader: i_2): FiveFloat {
    var unknownFields = ed.m_2.e
    // The token from c() has to reach d() after the last field is read.
    val messageToken = reader.c()
    var first: Float? = null
    var second: Float? = null
    var third: Float? = null
    var fourth: Float? = null
    var fifth: Float? = null
    var buffer: ed.j_2? = null
    var writer: a_2? = null
    while (true) {
      val token = reader.f()
      when (token) {
        -1 -> break
        // When a tag repeats, the later value replaces the earlier one.
        1 -> first = g_2.l_2.b(reader)
        2 -> second = g_2.l_2.b(reader)
        3 -> third = g_2.l_2.b(reader)
        4 -> fourth = g_2.l_2.b(reader)
        5 -> fifth = g_2.l_2.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // The buffer is made lazily on the first unknown tag. Prior unknownFields are written
          // into it first, and the variable is then reset so they are not counted twice.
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
    // Without unknown tags, unknownFields is returned unchanged.
    return FiveFloat(
      first = first,
      second = second,
      third = third,
      fourth = fourth,
      fifth = fifth,
      unknownFields = if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
