/*
 * Bus payload that pairs a parsed SongList with the genre ordinal it belongs to.
 */
package unnamed;

public class SongListResult {

	private final SongList songs;
	private final int genreIndex;

	public SongListResult(SongList songs, int genreIndex) {
		this.songs = songs;
		this.genreIndex = genreIndex;
	}

	public SongList getSongs() {
		return songs;
	}

	public int getGenreIndex() {
		return genreIndex;
	}
}
