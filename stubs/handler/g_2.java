// Stand-in for an obfuscated kotlinx.coroutines handler dispatcher base (a library piece): a type only.
package handler;

public abstract class g_2 {
}
