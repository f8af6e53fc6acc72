package unnamed;

/**
 * A value that can write itself out as JSON text.
 */
public interface JsonAware
{
    String toJsonString();
}
