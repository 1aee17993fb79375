/*
 * A plain mutable holder pairing a file's path with its name.
 */
package app.share;

public final class FileEntry {
  public String path;
  public String name;
}
