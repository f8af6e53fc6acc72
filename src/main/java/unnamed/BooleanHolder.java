/*
 * Immutable wrapper around one boolean value set at construction.
 */
package unnamed;

public class BooleanHolder
{
    private boolean value;

    public BooleanHolder(boolean flag)
    {
        value = flag;
    }

    public boolean getValue()
    {
        return value;
    }
}
