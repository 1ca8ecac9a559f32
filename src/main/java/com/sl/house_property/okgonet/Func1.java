package com.sl.house_property.okgonet;

public interface Func1<T,R> {
    R call(T t);
}
