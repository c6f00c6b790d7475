// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served): the fields a piece reads.
package updates;

import config.ConfigException;
import configstore.ConfigContainer;
import configupdate.UpdateState;

import java.util.Set;
import java.util.concurrent.Executor;

public class UpdateDispatcher {
    public Converter converter;
    public Set listeners;
    public Executor executor;

    public static class Converter {
        public UpdateState convert(ConfigContainer container) throws ConfigException { return null; }
    }
}
