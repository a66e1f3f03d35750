// Stand-in for the Baidu map SDK's search result base: the error code of a search.
package com.baidu.mapapi.search.core;

/**
 * The outcome of a search.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        /** A start, end or way point is ambiguous (the stand-in searches, on coordinates only, never give this). */
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
