// Stand-in for a library interface that the shrinker renamed (M6.f_2) and that is not identified: a one-method
// function, apply(input). app.home.CallbackRouter implements it (apply, kind 16).
package M6;

public interface f_2 {
    Object apply(Object input);
}
