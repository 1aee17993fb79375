package app.chat;

import util.JsonUtils;

/** The wallet's balance text: the number with thousands separators (as util.JsonUtils.formatAmount, e.g. "12,345"). */
public final class CharHelp {
    private CharHelp() {
    }

    public static String formatString(Number number) {
        return JsonUtils.formatAmount(number);
    }
}
