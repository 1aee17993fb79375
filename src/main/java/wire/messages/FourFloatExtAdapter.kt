package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [FourFloatExt] messages.
public class FourFloatExtAdapter(
  type: Class<*>,
) : g_2<FourFloatExt>(type) {
  /**
   * This is the size of the non-null fields under tags 1 to 4, plus the unknown fields. It has to
   * equal what c emits.
   */
  override fun e(value: FourFloatExt): Int {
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
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: FourFloatExt) {
    // Null fields are skipped. The tags match those in e.
    if (value.first != null) g_2.l_2.d(writer, 1, value.first)
    if (value.second != null) g_2.l_2.d(writer, 2, value.second)
    if (value.third != null) g_2.l_2.d(writer, 3, value.third)
    if (value.fourth != null) g_2.l_2.d(writer, 4, value.fourth)
    // Unknown fields are written last.
    writer.m(value.a())
  }

  override fun b(reader: i_2): FourFloatExt {
    var unknownFields = ed.m_2.e
    // The token from c() must be given back to d() after the loop.
    val messageToken = reader.c()
    var first: Float? = null
    var second: Float? = null
    var third: Float? = null
    var fourth: Float? = null
    var buffer: ed.j_2? = null
    var writer: a_2? = null
    while (true) {
      val token = reader.f()
      when (token) {
        -1 -> break
        // A repeated tag overwrites, so the last value wins.
        1 -> first = g_2.l_2.b(reader)
        2 -> second = g_2.l_2.b(reader)
        3 -> third = g_2.l_2.b(reader)
        4 -> fourth = g_2.l_2.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // The buffer is created on the first unknown tag, and any prior unknownFields are copied
          // in first.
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
    // If no unknown tag was seen, the original unknownFields is kept.
    return FourFloatExt(
      first = first,
      second = second,
      third = third,
      fourth = fourth,
      unknownFields = if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
