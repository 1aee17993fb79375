/*
 * Converts Money values to and from fastjson objects, with one shared instance acting as both
 * serializer and deserializer. Writing produces an object holding numberStripped and the currency
 * code as a string. Reading accepts that shape, and also accepts a currency given as an object
 * with a currencyCode field. It then rebuilds the Money from the amount and the currency looked up
 * through Monetary.
 */
package money.json;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import com.alibaba.fastjson.JSONObject;

import org.javamoney.moneta.Money;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

public final class MoneyTypeAdapter
        implements ObjectSerializer, ObjectDeserializer {

    public static final MoneyTypeAdapter INSTANCE = new MoneyTypeAdapter();

    @Override
    public final int getFastMatchToken() {
        return 0;
    }

    @Override
    public final <T> T deserialze(
            DefaultJSONParser p,
            Type objectType,
            Object fieldName
    ) {
        // The whole object is parsed into a JSONObject before any field is read.
        JSONObject object = p.parseObject();

        Object currencyObject = object.get("currency");
        String currencyCode = null;
        // If currency is absent or of any other type, the code stays null and is still passed to
        // Monetary.getCurrency.
        if (currencyObject instanceof JSONObject) {
            JSONObject currency = (JSONObject) currencyObject;
            currencyCode = currency.getString("currencyCode");
        } else if (currencyObject instanceof String) {
            currencyCode = (String) currencyObject;
        }

        Object numberObj = object.get("numberStripped");
        // Only BigDecimal, Integer, Long and BigInteger amounts are accepted. A Double amount
        // throws here.
        if (!(numberObj instanceof BigDecimal) && !(numberObj instanceof Integer) && !(numberObj instanceof Long) && !(numberObj instanceof BigInteger)) {
            throw new UnsupportedOperationException();
        }
        // For example, numberStripped 5 with currency USD arrives as an Integer and yields Money 5
        // USD.
        return (T) Money.of((Number) numberObj, Monetary.getCurrency(currencyCode));
    }

    @Override
    public final void write(
            JSONSerializer serializer,
            Object object,
            Object fieldName,
            Type fieldType,
            int features
    ) {
        Money money = (Money) object;
        // A null Money is written as JSON null instead of an object.
        if (money == null) {
            serializer.writeNull();
            return;
        }

        SerializeWriter out = serializer.out;
        // The object opens with the amount; the currency follows after a comma, then the closing
        // brace.
        out.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        out.writeFieldValue(',',
                "currency",
                money.getCurrency().getCurrencyCode()
        );
        out.write('}');
    }
}
