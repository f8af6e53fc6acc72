/*
 * Builds one SongRound per song, numbered from 1, all tagged with this session's id. It tracks the
 * current round, sums the rounds' scores into a PlayerRank and closes every round in close.
 */
package unnamed;

import com.galdetix.JBHApplication;
import com.galdetix.PlayerRank;

import java.util.ArrayList;
import java.util.List;

/**
 * One loaded game: a round per entry of the song list, played from round 1 to the last.
 */
public class GameSession {

	private static int lastId = 0;

	private final int id;
	private final int genreIndex;
	private final List<SongRound> rounds = new ArrayList<SongRound>();
	private int currentRound = 1;

	public GameSession(SongList songs, int genreIndex, JBHApplication app) {
		// A static counter shared by every session in the process, so the first session gets id 1.
		// Ids are unique unless the counter overflows.
		id = ++lastId;
		this.genreIndex = genreIndex;
		for (int i = 0; i < songs.size(); i++) {
			rounds.add(new SongRound(app, id, i + 1, songs.getSongUrl(i), songs.getChoices(i),
					songs.getCorrectIndex(i)));
		}
	}

	public int getId() {
		return id;
	}

	public int getGenreIndex() {
		return genreIndex;
	}

	/**
	 * Rounds are numbered from 1.
	 */
	public SongRound getRound(int number) {
		// A number of 0 or above the round count throws IndexOutOfBoundsException from the list.
		return rounds.get(number - 1);
	}

	public SongRound getCurrentRound() {
		return getRound(currentRound);
	}

	public void nextRound() {
		currentRound++;
	}

	public boolean isComplete() {
		// Becomes true while the last round is current. With 6 rounds, five nextRound calls move
		// currentRound from 1 to 6.
		return currentRound == rounds.size();
	}

	public int getTotalScore() {
		int total = 0;
		for (SongRound round : rounds) {
			total += round.getScore();
		}
		return total;
	}

	public PlayerRank getResult() {
		return PlayerRank.rankFor(getTotalScore());
	}

	public void close() {
		for (SongRound round : rounds) {
			round.close();
		}
	}
}
