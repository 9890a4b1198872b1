// Stand-in for a media player SDK's load data (load.LoadData) that a media source hands its listeners.
package load;

public class LoadData {
}
