/*
 * Checks that the song-list, score and user parsers turn server JSON into their objects and throw
 * DataParseException on malformed input, and that ErrorParser takes a message from a JSON error
 * body, from trimmed plain text, or from the status code alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParsersTest {

    @Test public void parsersReadServerJsonAndRefuseBadJson() throws Exception {
        SongList games = new SongListParser().parseSongList(
            "{\"rounds\":[{\"song\":\"http://h/songs/1\",\"choices\":[\"a\",\"b\",\"c\",\"d\",\"e\"],\"correct\":3}]}");
        assertEquals("http://h/songs/1", games.getSongUrl(0));
        // The five choices keep the server's order, so index 4 is the last label, "e".
        assertEquals("e", games.getChoices(0).get(4));
        assertEquals(3, games.getCorrectIndex(0));
        // The server sends the score as a JSON string, and the parsed Score keeps it as the string
        // "120".
        List<Score> scores = new ScoreParser().parseScores("{\"scores\":[{\"gamer\":\"Ann\",\"score\":\"120\"}]}");
        assertEquals("Ann", scores.get(0).getGamer());
        assertEquals("120", scores.get(0).getScore());
        // The token is not in the JSON; it comes from the second argument and is carried on the
        // User.
        User user = UserParser.parseUser("{\"user\":{\"id\":\"d1\",\"handle\":\"Ann\",\"platform\":\"Android\"}}", "tok");
        assertEquals("tok", user.getToken());

        assertThrows(DataParseException.class, () -> new SongParser().parseSong("<html>"));
        // Here "rounds" is an object where an array is expected.
        assertThrows(DataParseException.class, () -> new SongListParser().parseSongList("{\"rounds\":{}}"));
        // The user object has no fields at all, and the token is null.
        assertThrows(DataParseException.class, () -> UserParser.parseUser("{\"user\":{}}", null));
    }

    @Test public void errorParserTakesJsonMessagePlainTextOrStatus() {
        assertEquals("Duplicate User Name",
            ErrorParser.parseError("{\"error\":{\"message\":\"Duplicate User Name\"}}", 409).getDetail().getMessage());
        // The body is not JSON, so its text is taken as the message, with the leading space and
        // trailing newline trimmed.
        assertEquals("Bad gateway", ErrorParser.parseError(" Bad gateway\n", 502).getDetail().getMessage());
        // With no body, the message falls back to the status code, even when that code is 0.
        assertEquals("HTTP status 0", ErrorParser.parseError(null, 0).getDetail().getMessage());
    }
}
