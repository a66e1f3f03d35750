package com.elranex.common.server.exception.error;

/**
 * An error of the client itself (a request it could not build or an answer it could not read).
 */
public interface IError {
}
