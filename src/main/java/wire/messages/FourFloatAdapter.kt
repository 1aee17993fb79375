package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [FourFloat] messages.
public class FourFloatAdapter(
  type: Class<*>,
) : g_2<FourFloat>(type) {
  /**
   * Each non-null field adds its own encoded size under its tag; null fields add nothing. The
   * fields and tags must stay the same as in c, or the size will not match the bytes written.
   */
  override fun e(value: FourFloat): Int {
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
    // Retained unknown fields count toward the size, because c writes them after the known fields.
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: FourFloat) {
    // Only non-null fields are written, in tag order 1 to 4, with the same tags that e sizes.
    if (value.first != null) g_2.l_2.d(writer, 1, value.first)
    if (value.second != null) g_2.l_2.d(writer, 2, value.second)
    if (value.third != null) g_2.l_2.d(writer, 3, value.third)
    if (value.fourth != null) g_2.l_2.d(writer, 4, value.fourth)
    // Unknown fields go last, after every known field.
    writer.m(value.a())
  }

  override fun b(reader: i_2): FourFloat {
    var unknownFields = ed.m_2.e
    // The token from c() must be handed back to d() once the loop ends.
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
        1 -> first = g_2.l_2.b(reader)
        2 -> second = g_2.l_2.b(reader)
        3 -> third = g_2.l_2.b(reader)
        4 -> fourth = g_2.l_2.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // The buffer is created only when the first unknown field arrives. Any earlier
          // unknownFields are copied into it first, so that nothing is lost.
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
    return FourFloat(
      first = first,
      second = second,
      third = third,
      fourth = fourth,
      unknownFields = if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
