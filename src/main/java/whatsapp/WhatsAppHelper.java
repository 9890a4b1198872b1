/*
 * Declares an empty public class WhatsAppHelper with no fields or methods.
 */
package whatsapp;

public class WhatsAppHelper {
}
