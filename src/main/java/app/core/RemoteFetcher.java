package app.core;

public interface RemoteFetcher {
    Object fetchPage(long id, y90.e_2 continuation);

    Object prefetch(long id, y90.e_2 continuation);
}
