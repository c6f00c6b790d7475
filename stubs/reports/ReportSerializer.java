// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): called members only.
package reports;

import encoders.DataEncoder;

public class ReportSerializer {
    public static DataEncoder encoder;
}
