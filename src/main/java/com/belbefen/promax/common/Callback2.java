package com.belbefen.promax.common;

public interface Callback2<T> {

}
