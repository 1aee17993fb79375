package app.config;

/**
 * 一组递增的 Integer 上限档位
 */
public abstract class SizeThresholds {

    /**
     * 档位上限，最后一档为 Integer.MAX_VALUE
     */
    public static final Integer[] thresholds = new Integer[]{1000, 1100, 1200, Integer.MAX_VALUE};
}
