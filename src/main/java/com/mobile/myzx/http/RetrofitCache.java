/*
 * Wraps a network observable so that its result can be saved under a key in CacheStore. Unless
 * only the network is wanted, the result is preceded by whatever was stored under that key before.
 */
package com.mobile.myzx.http;

import unnamed.CacheStore;
import unnamed.Func;
import unnamed.MainScheduler;
import unnamed.Observable;
import unnamed.SchedulerProvider;
import unnamed.Subscriber;

public class RetrofitCache {

    /**
     * 获取缓存并且存入新数据
     *
     * @param key               缓存key
     * @param networkObservable 网络请求
     * @param saveToCache       是否将新数据存入缓存
     * @param requestNet        是否只请求网络
     * @param <T>               数据类型
     * @return 数据
     */
    public static <T> Observable<T> load(final String key, Observable<T> networkObservable, boolean saveToCache, boolean requestNet) {
        // Emits the stored value only if one exists and then completes either way, so a missing
        // entry just lets the network result follow.
        Observable cacheObservable = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T data = (T) CacheStore.get(key);//从缓存中获取数据
                if (data != null) {
                    subscriber.onNext(data);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(SchedulerProvider.io()).observeOn(MainScheduler.main());

        if (saveToCache) { // 存入新数据
            networkObservable = networkObservable.map(new Func<T, T>() {
                @Override
                public T call(T o) {
                    CacheStore.put(key, o); // 保存数据到缓存
                    return o;
                }
            });
        }

        // With requestNet true the cache is never read, though saveToCache still writes the fresh
        // result.
        if (requestNet) {
            return networkObservable;
        } else { //先加载缓存数据
            // concat subscribes to the network only after the cache observable completes, so the
            // subscriber gets the stored value first and then the fresh one; null values from
            // either source are dropped.
            return Observable.concat(cacheObservable, networkObservable)
                    .filter(new Func<T, Boolean>() {
                        @Override
                        public Boolean call(T o) {
                            return o != null;
                        }
                    });

        }
    }
}
