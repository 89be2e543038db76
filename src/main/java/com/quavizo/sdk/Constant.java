package com.quavizo.sdk;

public class Constant {
    /**
     * The SDK server's base URL; the relative URLs of an init answer are joined onto it.
     */
    public static final String HTTPURL = "https://sdk-api.example/";
}
