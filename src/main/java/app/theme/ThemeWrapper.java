package app.theme;

/** A themed wrapper made by a ThemeProvider. */
public interface ThemeWrapper {
}
