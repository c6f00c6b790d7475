// Stand-in for a renamed Firebase encoder/handler type (outside code): a type only.
package handler;

public interface TypeHandler<T> {
}
