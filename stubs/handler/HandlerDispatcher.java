// Stand-in for a kotlinx.coroutines HandlerDispatcher base (a library piece): a type only.
package handler;

public abstract class HandlerDispatcher {
}
