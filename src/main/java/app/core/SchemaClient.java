/*
 * Base for clients that exchange schema records with a server. The constructor derives the
 * register, confirm and schema endpoints from one base URL, and applyKey passes a schema and the
 * stored key to XorCodec.xorEncode. Subclasses supply the upload and the handling of results.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public abstract class SchemaClient {

    public String cryptKey;

    public String baseUrl;

    public String registerUrl;

    public String confirmUrl;

    public String schemaUrl;

    public SchemaClient(String cryptKey, String baseUrl, String schemaPath) {
        this.cryptKey = cryptKey;
        this.baseUrl = baseUrl;
        this.registerUrl = this.baseUrl + "/schema/register/schema/ip";
        this.confirmUrl = this.baseUrl + "/schema/confired/schema";
        // schemaPath is appended as given, so it needs its own leading slash.
        this.schemaUrl = this.baseUrl + schemaPath;
    }

    public String applyKey(String schema) {
        return XorCodec.xorEncode(schema, this.cryptKey);
    }

    public abstract void uploadSchemas(List<SchemaRecord> schemas) throws IOException;

    public abstract void onSchemaResult(String deviceId, String appVersion, int code, String schema);

}
