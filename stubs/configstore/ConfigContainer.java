// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served): a type only.
package configstore;

import org.json.JSONArray;

public class ConfigContainer {
    public JSONArray experiments;
}
