// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served): the fields a piece reads.
package config;

import abtesting.ExperimentManager;
import configstore.ConfigCache;
import updates.UpdateDispatcher;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteConfig {
    public ConfigCache cache;
    public ExperimentManager experimentManager;
    public UpdateDispatcher updateDispatcher;

    public static List parseExperiments(JSONArray experiments) throws JSONException { return null; }
}
