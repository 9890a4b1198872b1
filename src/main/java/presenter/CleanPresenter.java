package presenter;

import java.util.Set;

/** Cleans the chosen items of one junk category (the WhatsApp cleaner's media type). */
public interface CleanPresenter {
    void cleanJunk(int junkCategoryId, Set items);
}
