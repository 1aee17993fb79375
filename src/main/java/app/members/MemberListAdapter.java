package app.members;

/**
 * Built only by LazyServiceFactory kind 28 (a lazily created value, no arguments); no caller in the tree builds that
 * kind or reads anything from the value, so it has only its constructor. Not the tribe's member list
 * (app.tribe.adapter.MemberListAdapter, which needs its tribe page), with which the import rewrite merged it by name.
 */
public final class MemberListAdapter {
    public MemberListAdapter() {
    }
}
