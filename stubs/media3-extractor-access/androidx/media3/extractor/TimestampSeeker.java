// Accessor (not a stand-in): media3-extractor 1.4.1's BinarySearchSeeker.TimestampSeeker is a protected nested
// interface, which app.runtime2.PermissionCallback (its PS timestamp-seeker role) cannot name from outside. This public
// interface, in the jar's package, is that interface under the name PermissionCallback implements; it adds nothing.
package androidx.media3.extractor;

public interface TimestampSeeker extends BinarySearchSeeker.TimestampSeeker {
}
