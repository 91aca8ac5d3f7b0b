package app.core;

import com.module.fzztlibrary.data.ZTDataResult;

import okhttp3.RequestBody;
import io.reactivex.Observable;

public interface AbTestApi {
    @HttpPost("/gateway/open/api/v1/ab/met")
    Observable<ZTDataResult> fetchMetrics(@HttpBody RequestBody body);

    @HttpPost("/gateway/open/api/v1/ab/expt")
    Observable<ZTDataResult> fetchExperiments(@HttpBody RequestBody body);
}
