/*
 * AbsTMSConfig subclass whose server address is read from TmsInitializer's static field on each
 * request; the owner is only stored.
 */
package app.core;

import com.tmsdk.AbsTMSConfig;

public class TmsServerConfig extends AbsTMSConfig {

    public final TmsInitializer owner;

    public TmsServerConfig(TmsInitializer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getServerAddress() {
        return TmsInitializer.serverAddress;
    }

}
