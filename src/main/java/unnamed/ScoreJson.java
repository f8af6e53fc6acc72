/*
 * Builds a JSON object that holds the score as a quoted string.
 */
package unnamed;

public class ScoreJson {

	public static String toJson(int score) {
		return "{ \"score\": " + 
				"\"" + String.valueOf(score) + "\"}";
	}
	
}
