/*
 * Wraps one boolean set at construction, with no way to change it later.
 */
package unnamed;

public class FlagHolder
{
    private boolean value;

    public FlagHolder(boolean flag)
    {
        value = flag;
    }

    public boolean getValue()
    {
        return value;
    }
}
