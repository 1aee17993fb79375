package media

/** media3's parse failure (what BitmapUtil.decode throws for bytes it cannot decode), under the name DiagnosticsDispatcher imports. */
typealias BitmapDecodeException = androidx.media3.common.ParserException
