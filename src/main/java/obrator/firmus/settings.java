/*
 * Wraps one call: _reload passes starter.processBA to configsettings.loadStoredSettings and
 * returns its string.
 */
package obrator.firmus;

public class settings {
// Reads the stored settings again, after tbl_Settings changed.
public String  _reload() throws Exception{
return configsettings.loadStoredSettings(starter.processBA);
}
}
