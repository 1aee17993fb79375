// Stand-in for the source a library's cached-settings holder reads from (library not identified; only its type is
// used by PermissionCallback kind 18).
package config;

public interface ConfigSource {
}
