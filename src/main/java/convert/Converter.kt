package convert

/** A Retrofit converter (Retrofit's OptionalConverterFactory wraps one to answer Optional values). */
typealias Converter = retrofit2.Converter<Any?, Any?>
