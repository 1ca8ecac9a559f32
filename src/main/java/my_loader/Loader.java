/*
 * Sends form-encoded POST requests to a caller-supplied URL through a Retrofit service built once
 * in the constructor, returning the reply as an RxJava Observable of Resultcode that first passes
 * through the inherited observe step.
 */
package my_loader;

import http.ObjectLoader;
import http.RetrofitServiceManager;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

public class Loader extends ObjectLoader {
    private LoaderService mMovieService;

    public Loader() {
        mMovieService = RetrofitServiceManager.getInstance().create(LoaderService.class);
    }

    public Observable<Resultcode> getMovie(String url,Map<String, String> params) {
        // The map hands each Resultcode back unchanged, so callers receive exactly what observe
        // emits.
        return observe(mMovieService.getTop250(url,params)).map(new Func1<Resultcode, Resultcode>() {
            @Override
            public Resultcode call(Resultcode resultcode) {
                return resultcode;
            }
        });
    }

    public interface LoaderService {
        @FormUrlEncoded
        @POST
        Observable<Resultcode> getTop250(@Url String url, @FieldMap Map<String, String> map);
    }
}
