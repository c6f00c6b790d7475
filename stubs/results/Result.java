// Working replacement for kotlin.Result's exceptionOrNull as a renamed copy calls it (the real member is name-mangled).
package results;

public final class Result {
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
