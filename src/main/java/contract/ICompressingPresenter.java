/*
 * Starts compressing a raw list of videos, or cancels the run in progress.
 */
package contract;

import java.util.ArrayList;

public interface ICompressingPresenter {
    void startCompress(ArrayList list);

    void cancelCompressing();
}
