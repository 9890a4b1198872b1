// Stand-in for an ad SDK's session milestone (session.SessionMilestone), printed in a log line.
package session;

public class SessionMilestone {
}
