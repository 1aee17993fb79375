package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [MultiField] messages.
public class MultiFieldAdapter(
  type: Class<*>,
) : g_2<MultiField>(type) {
  /**
   * There are nine optional fields, each sized under the same tag that c uses. Adding a field here
   * without adding it to c, or the reverse, breaks the length.
   */
  override fun e(value: MultiField): Int {
    var size = 0
    if (value.fill != null) {
      // Tags 1 and 2 share one adapter type but stay separate fields.
      size += FourFloatExt.ADAPTER.f(1, value.fill)
    }
    if (value.stroke != null) {
      size += FourFloatExt.ADAPTER.f(2, value.stroke)
    }
    if (value.strokeWidth != null) {
      size += g_2.l_2.f(3, value.strokeWidth)
    }
    if (value.lineCap != null) {
      size += NestedMessage.ADAPTER.f(4, value.lineCap)
    }
    if (value.lineJoin != null) {
      size += NestedExtMessage.ADAPTER.f(5, value.lineJoin)
    }
    if (value.miterLimit != null) {
      size += g_2.l_2.f(6, value.miterLimit)
    }
    if (value.lineDashI != null) {
      size += g_2.l_2.f(7, value.lineDashI)
    }
    if (value.lineDashII != null) {
      size += g_2.l_2.f(8, value.lineDashII)
    }
    if (value.lineDashIII != null) {
      size += g_2.l_2.f(9, value.lineDashIII)
    }
    // Unknown fields are counted last, matching the write in c.
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: MultiField) {
    // Fields are written in tag order 1 to 9, and null ones are skipped.
    if (value.fill != null) FourFloatExt.ADAPTER.d(writer, 1, value.fill)
    if (value.stroke != null) FourFloatExt.ADAPTER.d(writer, 2, value.stroke)
    if (value.strokeWidth != null) g_2.l_2.d(writer, 3, value.strokeWidth)
    if (value.lineCap != null) NestedMessage.ADAPTER.d(writer, 4, value.lineCap)
    if (value.lineJoin != null) NestedExtMessage.ADAPTER.d(writer, 5, value.lineJoin)
    if (value.miterLimit != null) g_2.l_2.d(writer, 6, value.miterLimit)
    if (value.lineDashI != null) g_2.l_2.d(writer, 7, value.lineDashI)
    if (value.lineDashII != null) g_2.l_2.d(writer, 8, value.lineDashII)
    if (value.lineDashIII != null) g_2.l_2.d(writer, 9, value.lineDashIII)
    // Unknown fields come after every known field.
    writer.m(value.a())
  }

  override fun b(reader: i_2): MultiField {
    var unknownFields = ed.m_2.e
    // The token from c() is passed back to d() when the loop ends.
    val messageToken = reader.c()
    var firstExt: FourFloatExt? = null
    var secondExt: FourFloatExt? = null
    var firstValue: Float? = null
    var nested: NestedMessage? = null
    var nestedExt: NestedExtMessage? = null
    var secondValue: Float? = null
    var thirdValue: Float? = null
    var fourthValue: Float? = null
    var fifthValue: Float? = null
    var buffer: ed.j_2? = null
    var writer: a_2? = null
    while (true) {
      val token = reader.f()
      when (token) {
        -1 -> break
        // Each tag stores into its own variable, and a repeated tag keeps only the last value
        // read.
        1 -> firstExt = FourFloatExt.ADAPTER.b(reader)
        2 -> secondExt = FourFloatExt.ADAPTER.b(reader)
        3 -> firstValue = g_2.l_2.b(reader)
        4 -> nested = NestedMessage.ADAPTER.b(reader)
        5 -> nestedExt = NestedExtMessage.ADAPTER.b(reader)
        6 -> secondValue = g_2.l_2.b(reader)
        7 -> thirdValue = g_2.l_2.b(reader)
        8 -> fourthValue = g_2.l_2.b(reader)
        9 -> fifthValue = g_2.l_2.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // The first unknown tag creates the buffer. Any earlier unknownFields are written into
          // it before the new field, then cleared.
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
    // unknownFields comes from the buffer only if some unknown tag was read.
    return MultiField(
      firstExt,
      secondExt,
      firstValue,
      nested,
      nestedExt,
      secondValue,
      thirdValue,
      fourthValue,
      fifthValue,
      if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
