/*
 * Builds endpoint urls by joining the ROOT host, the DCARS path and an endpoint name.
 */
package com.elranex.liveservice.modulex.requester;

public class URL {

    /**
     * Unlike the other fields this one is not final, so it can be reassigned at runtime.
     */
    public static String ROOT = "http://uat-server.example/rl-beifujian";

    public static final String DCARS = "/SalesTracking/";

    public static final String COUNTRY_GRADE = "partstracking";

    public static final String COUNTRY_ENCLOSURE = "attachmenttracking";

    /**
     * For example, GET_URL(COUNTRY_GRADE) returns ROOT followed by "/SalesTracking/partstracking".
     */
    public static String GET_URL(String url){

        return ROOT+DCARS+url;

    }


}
