/*
 * Static helpers that write diagnostics to System.err; reportException prints the message, a fixed
 * header line and then the throwable's stack trace. The nested security manager makes the
 * protected getClassContext public, which returns the classes on the current call stack.
 */
package app.logging;

public final class LoggerUtil {

  public static ClassContextSecurityManager securityManager;

  public static boolean initialized;

  public static final class ClassContextSecurityManager extends SecurityManager {

    @Override
    public final Class<?>[] getClassContext() {
      return super.getClassContext();
    }
  }

  public static final void reportException(String msg, Throwable e) {
    System.err.println(msg);
    System.err.println("Reported exception:");
    e.printStackTrace();
  }

  public static final void printToConsole(String msg) {
    System.err.println(msg);
  }
}
