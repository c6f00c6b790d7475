/*
 * Plain record filled by TvConnectionManager.onAppList; iconBase64 stays null until that app's
 * icon reply arrives.
 */
package tv;

/** One app installed on the TV, as the TV link reports it. */
public class TvApp {
    public String name;
    public String appId;
    public int appType;
    public String iconBase64;
}
