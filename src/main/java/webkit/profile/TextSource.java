/*
 * Abstract text source that reports a length and gives its content as a CharSequence.
 */
package webkit.profile;

public abstract class TextSource
{
    public abstract int getLength();
    public abstract CharSequence getContent();
}
