package graph;

/**
 * A start task's node in the dependency graph: the number of parents that still have to run.
 */
public final class DependencyNode {
    public int inDegree;
}
