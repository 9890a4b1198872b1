/*
 * Checked exception for profile operations, carrying only a message.
 */
package webkit.profile;

public class ProfileException extends Exception
{
    public ProfileException(String message)
    {
        super(message);
    }
}
