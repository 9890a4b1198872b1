// Stand-in for a media player SDK's media source listener (source.SourceListener) and its dispatcher.
package source;

import load.LoadData;

public interface SourceListener {
    void onLoadData(LoadData loadData);

    final class Dispatcher {
    }
}
