// Plain stand-in for a renamed copy of a Firebase A/B testing internal (not served): does nothing.
package abtesting;

import java.util.List;

public class ExperimentManager {
    public void replaceAll(List experiments) throws ExperimentException {}
}
