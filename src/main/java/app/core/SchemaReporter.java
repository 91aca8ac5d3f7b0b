/*
 * Sends one log record to a schema server: report packs the table identity and the log text into a
 * parameter map, encodes it, encrypts it with the key and IV, and posts the result to baseUrl.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SchemaReporter {

  public String dbName;
  public String tblName;
  public int tblVersion;
  public final String key;
  public final String host;
  public final String registerUrl;
  public final String confirmUrl;
  public final String baseUrl;
  public final String iv;
  public String logPrefix;
  public String logPath;
  public String logTag;

  public SchemaReporter(String key, String iv, String host) {
    this.key = key;
    this.host = host;
    this.iv = iv;
    this.registerUrl = host + "/schema/register/schema/ip";
    this.confirmUrl = host + "/schema/confired/schema";
    this.baseUrl = host + "";
  }

  /**
   * Reads dbName, tblName and tblVersion as they are at call time, so set them before calling;
   * tblVersion is sent as text, so 0 becomes "0".
   */
  public void report(String log) throws IOException {
    Map<String, String> params = new HashMap<String, String>();
    params.put("dbName", dbName);
    params.put("tblName", tblName);
    params.put("tblVersion", Integer.toString(tblVersion));
    params.put("logData", log);
    String in = ParamsEncoder.encode(params);
    String encode = "";
    // An encryption failure is logged and not rethrown, so the post below still runs with encode
    // at its initial value.
    try {
      encode = Crypto.encrypt(in, key, iv);
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
    // An IOException from the post propagates to the caller, as declared.
    AppUtils2.postJson(baseUrl, encode, true);
  }
}
