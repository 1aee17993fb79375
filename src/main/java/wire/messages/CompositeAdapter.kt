package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [Composite] messages.
public class CompositeAdapter(
  type: Class<*>,
) : g_2<Composite>(type) {
  /**
   * The size terms must match the fields written in c. The tag order here, 1, 10, 11, 2, 3, 4,
   * mirrors c rather than running in numeric order.
   */
  override fun e(value: Composite): Int {
    var size = 0
    if (value.type != null) {
      size += LeadMessage.ADAPTER.f(1, value.type)
    }
    if (value.styles != null) {
      size += MultiField.ADAPTER.f(10, value.styles)
    }
    if (value.transform != null) {
      size += AuxMessage.ADAPTER.f(11, value.transform)
    }
    if (value.shape != null) {
      size += StringMessage.ADAPTER.f(2, value.shape)
    }
    if (value.rect != null) {
      size += FiveFloat.ADAPTER.f(3, value.rect)
    }
    if (value.ellipse != null) {
      size += FourFloat.ADAPTER.f(4, value.ellipse)
    }
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: Composite) {
    // The write order is 1, 10, 11, then 2, 3, 4. A decoder keeps only the last of 2, 3 and 4, and
    // at most one of them should be non-null.
    if (value.type != null) LeadMessage.ADAPTER.d(writer, 1, value.type)
    if (value.styles != null) MultiField.ADAPTER.d(writer, 10, value.styles)
    if (value.transform != null) AuxMessage.ADAPTER.d(writer, 11, value.transform)
    if (value.shape != null) StringMessage.ADAPTER.d(writer, 2, value.shape)
    if (value.rect != null) FiveFloat.ADAPTER.d(writer, 3, value.rect)
    if (value.ellipse != null) FourFloat.ADAPTER.d(writer, 4, value.ellipse)
    // Unknown fields are written after all known fields.
    writer.m(value.a())
  }

  override fun b(reader: i_2): Composite {
    var unknownFields = ed.m_2.e
    // The token from c() is passed back to d() after the loop.
    val messageToken = reader.c()
    var lead: LeadMessage? = null
    var multiField: MultiField? = null
    var aux: AuxMessage? = null
    var stringMessage: StringMessage? = null
    var fiveFloat: FiveFloat? = null
    var fourFloat: FourFloat? = null
    var buffer: ed.j_2? = null
    var writer: a_2? = null
    while (true) {
      val token = reader.f()
      when (token) {
        -1 -> break
        // A repeated tag 1, 10 or 11 overwrites the earlier value, so the last one read is kept.
        1 -> lead = LeadMessage.ADAPTER.b(reader)
        // Fields 2, 3 and 4 exclude each other; the last one read wins.
        2 -> {
          stringMessage = StringMessage.ADAPTER.b(reader)
          fiveFloat = null
          fourFloat = null
        }
        3 -> {
          fiveFloat = FiveFloat.ADAPTER.b(reader)
          stringMessage = null
          fourFloat = null
        }
        4 -> {
          fourFloat = FourFloat.ADAPTER.b(reader)
          stringMessage = null
          fiveFloat = null
        }
        10 -> multiField = MultiField.ADAPTER.b(reader)
        11 -> aux = AuxMessage.ADAPTER.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // The first unknown field sets up the buffer and moves any existing unknownFields into
          // it ahead of the new field.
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
    // Fields 2, 3 and 4 hold at most one non-null value between them here, because each read
    // clears the other two.
    return Composite(
      lead,
      multiField,
      aux,
      stringMessage,
      fiveFloat,
      fourFloat,
      if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
