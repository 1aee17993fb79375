package app.location;

/**
 * Three string fields read by TypedParcelCreator's default kind (tagged fields 5, 1 and 2, in that constructor order).
 */
public final class StringTripleBean {
    public final String first;
    public final String second;
    public final String third;

    public StringTripleBean(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
