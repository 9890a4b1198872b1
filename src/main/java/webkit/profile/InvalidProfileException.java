/*
 * Subtype of ProfileException for a profile that is invalid, carrying only a message.
 */
package webkit.profile;

public final class InvalidProfileException extends ProfileException
{
    public InvalidProfileException(String message)
    {
        super(message);
    }
}
