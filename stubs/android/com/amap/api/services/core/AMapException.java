package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's AMapException (the served SDK needs AMap's servers): a search
 * that could not be asked.
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
