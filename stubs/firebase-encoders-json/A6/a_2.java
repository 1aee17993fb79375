// Stand-in for firebase-encoders' DataEncoder (com.google.firebase.encoders, not on the class path) in the shape R8
// left it under its scrambled name: the encoder that turns an object into its JSON text.
package A6;

public interface a_2 {
    String writeObject(Object obj);
}
