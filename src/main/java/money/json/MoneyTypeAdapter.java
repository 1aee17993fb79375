package money.json;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import o2.e_2;

import org.javamoney.moneta.Money;

import r2.b_2;

import s2.s_2;

import t2.F_2;
import t2.N_2;
import t2.x_2;

public final class MoneyTypeAdapter
        implements F_2, s_2 {

    /**
     * Shared stateless instance; the adapter keeps no per-call fields.
     */
    public static final MoneyTypeAdapter INSTANCE = new MoneyTypeAdapter();

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final Object b(
            b_2 p,
            Type objectType,
            Object fieldName
    ) {
        // The whole value is read as one object before any field is inspected.
        e_2 object = p.Y();

        // "currency" is accepted either as a nested object carrying "currencyCode" or as a bare
        // code string. Any other shape leaves the code null for the currency lookup.
        Object currencyObject = object.get("currency");
        String currencyCode = null;
        if (currencyObject instanceof e_2) {
            e_2 currency = (e_2) currencyObject;
            currencyCode = currency.v("currencyCode");
        } else if (currencyObject instanceof String) {
            currencyCode = (String) currencyObject;
        }

        Object numberObj = object.get("numberStripped");
        // Only BigDecimal, Integer and BigInteger amounts are accepted. A Long or Double amount
        // throws here.
        if (!(numberObj instanceof BigDecimal) && !(numberObj instanceof Integer) && !(numberObj instanceof BigInteger)) {
            throw new UnsupportedOperationException();
        }
        return Money.of((Number) numberObj, Monetary.getCurrency(currencyCode));
    }

    @Override
    public final void c(
            x_2 serializer,
            Object object,
            Object fieldName,
            Type fieldType,
            int features
    ) {
        Money money = (Money) object;
        // A null value is handed to the serializer's own null handling and no fields are written.
        if (money == null) {
            serializer.q();
            return;
        }

        N_2 out = serializer.j;
        // The amount is written first and the currency follows after a comma. The closing brace
        // written at the end must pair with whatever opens the object.
        out.S(money.getNumberStripped());
        out.R(',',
                "currency",
                money.getCurrency().getCurrencyCode()
        );
        out.write('}');
    }
}
