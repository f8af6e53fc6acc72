package unnamed;

import java.util.List;

/**
 * A game's rounds as the server gives them: each round's song address, its five choices and the
 * index of the right one.
 */
public class SongList {

	private final List<String> songUrls;
	private final List<List<String>> choices;
	private final List<Integer> correctIndexes;

	public SongList(List<String> songUrls, List<List<String>> choices, List<Integer> correctIndexes) {
		this.songUrls = songUrls;
		this.choices = choices;
		this.correctIndexes = correctIndexes;
	}

	public int size() {
		return songUrls.size();
	}

	public String getSongUrl(int i) {
		return songUrls.get(i);
	}

	public List<String> getChoices(int i) {
		return choices.get(i);
	}

	public int getCorrectIndex(int i) {
		return correctIndexes.get(i);
	}
}
