// Stand-in for a renamed copy of SLF4J's logger base class (a logging-library piece in this package).
package app.logging;

import logapi.Logger;

public abstract class BaseLogger implements Logger {
}
