/*
 * Retrofit interface with one GET for the icon list and one POST that sends a map of Strings as
 * the request body. Both return Observables, and the request goes out only when one is subscribed.
 */
package e.a;

import com.lanvelia.data.ScratchCardIconResult;
import com.lanvelia.data.ScratchResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit service of the legacy scratch cards (task ScCard): the icon list and the card actions,
 * which are tracking reports {activityId, uaStatus}.
 */
public interface ScratchApi {
    @GET("/api/v1/ac/scratchcard/getIcons")
    Observable<ScratchCardIconResult> getScratchCardIcons();

    @POST("/api/v1/ua/tracking")
    Observable<ScratchResult> postScratchStatus(@Body Map<String, String> map);
}
