// Stand-in for media3's MediaMetadata.Builder under the name the first commit uses: the builder a MetadataEntry
// adds its fields to (the entries of media/metadata add none).
package media;

public final class MediaMetadataBuilder {
}
