/*
 * Holds one song's details and never changes them: artist, title, album, and three addresses for
 * purchase, preview and art. SongParser fills it from JSON. SongRound plays the preview and
 * downloads the art from it.
 */
package unnamed;

public class Song {

	private final String artistName;
	private final String songName;
	private final String album;
	private final String purchaseUrl;
	private final String previewUrl;
	private final String artUrl;

	public Song(String artistName, String songName, String album, String purchaseUrl, String previewUrl, String artUrl) {
		this.artistName = artistName;
		this.songName = songName;
		this.album = album;
		this.purchaseUrl = purchaseUrl;
		this.previewUrl = previewUrl;
		this.artUrl = artUrl;
	}

	public String getArtistName() {
		return artistName;
	}

	public String getSongName() {
		return songName;
	}

	public String getAlbum() {
		return album;
	}

	public String getPurchaseUrl() {
		return purchaseUrl;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public String getArtUrl() {
		return artUrl;
	}
}
