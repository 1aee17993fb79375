// Stand-in for protobuf's RopeByteString (package-private in the served protobuf-javalite) under its shrunk package
// (app.game.StageHolder.pushRope): the concatenation of left and right, with the Fibonacci table of the least
// length a balanced rope of each depth has.
package Pb;

import java.util.ArrayList;
import java.util.List;

public final class RopeByteString extends ByteString {
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        lengths.add(f1);
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    private final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        totalLength = left.size() + right.size();
        treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLengthByDepth[treeDepth];
    }

    @Override
    protected int getTreeDepth() {
        return treeDepth;
    }
}
