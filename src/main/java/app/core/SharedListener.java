/*
 * Interface that inherits BaseHandler and adds no members.
 */
package app.core;

public interface SharedListener extends BaseHandler {
}
