package recommend;

import android.view.View;

/** A tap on a recommended feature's card. */
public interface RecommendClickListener {
    void onClick(View view);
}
