// Stand-in for a media player SDK's load event info (load.LoadInfo).
package load;

public class LoadInfo {
}
