package app.core;

import com.lanvelia.data.ServerTimeResult;

/**
 * Returns an observable that fetches the server's system time from the given endpoint path.
 */
public interface ServerTimeApi {
    @ApiGet("/api/v1/common/getSysTime")
    ApiObservable<ServerTimeResult> getServerTime();
}
