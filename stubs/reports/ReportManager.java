// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): called members only, they do nothing.
package reports;

public class ReportManager {
    public static Object state;
}
