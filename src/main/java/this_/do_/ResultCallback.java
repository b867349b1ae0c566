package this_.do_;

/**
 * Receives what the page's handler returned to a native-to-page call.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
