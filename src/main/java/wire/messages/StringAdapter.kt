package wire.messages

import Y0.a_2
import androidx.lifecycle.W_2
import b9.g_2
import b9.i_2

// Reads and writes [StringMessage] messages.
public class StringAdapter(
  type: Class<*>,
) : g_2<StringMessage>(type) {
  /**
   * A null text contributes nothing. Unknown fields are added because c writes them too.
   */
  override fun e(value: StringMessage): Int {
    var size = 0
    if (value.text != null) {
      size += g_2.o.f(1, value.text)
    }
    size += value.a().c()
    return size
  }

  override fun c(writer: a_2, value: StringMessage) {
    // Text is written under tag 1 only when it is set, and the unknown fields follow.
    if (value.text != null) g_2.o.d(writer, 1, value.text)
    writer.m(value.a())
  }

  override fun b(reader: i_2): StringMessage {
    var unknownFields = ed.m_2.e
    // The token from c() is closed with d() after the loop.
    val messageToken = reader.c()
    var text: String? = null
    var buffer: ed.j_2? = null
    var writer: a_2? = null
    while (true) {
      val token = reader.f()
      when (token) {
        -1 -> break
        // A repeated tag 1 keeps the last string read.
        1 -> text = g_2.o.b(reader)
        else -> {
          // Fields this adapter doesn't know are kept as unknown fields.
          val fieldEncoding = reader.g
          val value = W_2.b(fieldEncoding).b(reader)
          // Existing unknownFields are copied into the new buffer before the first unknown field
          // is written.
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
    return StringMessage(
      text = text,
      unknownFields = if (buffer != null) buffer.j(buffer.c) else unknownFields
    )
  }
}
