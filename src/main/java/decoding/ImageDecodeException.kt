package decoding

/** media3's image decoder failure, under the name DiagnosticsDispatcher imports. */
typealias ImageDecodeException = androidx.media3.exoplayer.image.ImageDecoderException
