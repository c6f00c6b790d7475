// Stand-in for the response type of a renamed Retrofit copy (a library piece in this package): a type only.
package network;

public final class Response<T> {
}
