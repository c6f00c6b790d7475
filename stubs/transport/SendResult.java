// Stand-in for a renamed copy of Firebase datatransport's send result (a library piece): a type only.
package transport;

public interface SendResult {
}
