package com.sl.house_property.okgonet;

public interface Observer<T> {

    void onNext(T data);

    void onError(Exception e);

}
