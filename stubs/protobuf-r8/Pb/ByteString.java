// Stand-in for protobuf's ByteString (com.google.protobuf; protobuf-javalite is served, but isBalanced and the rope
// class are package-private there) under its shrunk package, as the app's merged copy of RopeByteString.Balancer
// uses it (app.game.StageHolder.pushRope): a byte sequence's size and whether its tree is balanced.
package Pb;

public abstract class ByteString {
    public abstract int size();

    /** A flat byte string is always balanced; a rope says so itself. */
    public boolean isBalanced() {
        return true;
    }

    /** The depth of the rope tree: 0 for a flat byte string. */
    protected int getTreeDepth() {
        return 0;
    }
}
