/*
 * Declares an empty final class with no fields or behavior.
 */
package jacob.videoconverter.videotomp3;

public final class ReservedHolder
{
    public ReservedHolder()
    {
    }
}
