package unnamed;

public class UserJson {

	public static String toJson(User user) {
			
		return  user != null? "{ \"user\": " + 
					"{" + "\"platform\": \"" + escape(user.getPlatform()) + "\", " +						
						  "\"handle\": \"" + escape(user.getHandle()) + "\"" +
					"}" +
				" }" : "";
	}

	// Escapes backslashes and quotes so a value cannot break out of its JSON string
	private static String escape(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
}
