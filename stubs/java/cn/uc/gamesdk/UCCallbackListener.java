package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's result callback: a status code (0 success) and its data.
 */
public interface UCCallbackListener<T> {

    void callback(int statusCode, T data);
}
