/*
 * Two fetch overloads, one taking a gson j_2 body and one taking a string.
 */
package app.core;

public interface RequestHandler2 {
   Object fetch(com.google.gson.j_2 body, String key, y90.e_2 continuation);

   Object fetch(String body, String key, y90.e_2 continuation);
}
