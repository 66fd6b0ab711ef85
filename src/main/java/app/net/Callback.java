/*
 * Receives a request's parsed result of type T, or the exception that stopped it.
 */
package app.net;

public interface Callback<T> {
    void onFailure(Exception e);
    void onSuccess(T data);
}
