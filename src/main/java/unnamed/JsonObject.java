/*
 * Builds a JSON object whose members are stored already encoded, in insertion order. Strings are
 * escaped and quoted at put time, and numbers are written in decimal.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ordered JSON object of string and number members.
 */
public class JsonObject implements JsonAware
{
    private final Map<String, String> members = new LinkedHashMap<String, String>();

    public void put(String name, String value)
    {
        // Putting an existing name replaces its value but keeps its first position.
        members.put(name, "\"" + JsonUtils.escape(value) + "\"");
    }

    public void put(String name, long value)
    {
        members.put(name, String.valueOf(value));
    }

    @Override
    public String toJsonString()
    {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> member : members.entrySet())
        {
            // The length exceeds 1 only after a member, so "{" gets no comma. For example, alg
            // then typ gives {"alg":"HS256","typ":…}.
            if (sb.length() > 1) sb.append(',');
            sb.append('"').append(JsonUtils.escape(member.getKey())).append("\":").append(member.getValue());
        }
        return sb.append('}').toString();
    }
}
